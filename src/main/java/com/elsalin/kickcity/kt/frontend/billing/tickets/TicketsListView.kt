/*
 * Callbacks a view implements to receive a loaded event with its ticket counts and to be asked for
 * payment confirmation.
 */
package com.elsalin.kickcity.kt.frontend.billing.tickets

import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.frontend.billing.base.TicketWithCount
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface TicketsListView : ErrorHandlingView {
    fun onEventGot(event: Event, infos: List<TicketWithCount>)
    fun confirmPayment()
}
