/*
 * Contract the ticket list presenter reports to: error handling plus list delivery.
 */
package com.elsalin.kickcity.kt.frontend.my_tickets

import com.elsalin.kickcity.kt.backend.entities.UserGoing
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface TicketListView : ErrorHandlingView {

  fun onTicketsLoaded(tickets: List<UserGoing>)
}
