/*
 * Callbacks the confirmation presenter uses to hand the loaded event, its tickets and the ordered
 * bill to the screen.
 */
package com.elsalin.kickcity.kt.frontend.billing.confirmation

import com.elsalin.kickcity.kt.backend.entities.Bill
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.frontend.billing.base.TicketWithCount
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface BillingConfirmationView : ErrorHandlingView {
    fun onInfoLoaded(event: Event, tickets: List<TicketWithCount>)
    fun billOrdered(bill: Bill)
}
