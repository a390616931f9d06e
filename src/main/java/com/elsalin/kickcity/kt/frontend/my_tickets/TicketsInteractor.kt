/*
 * Contract for showing an event's paid tickets together with the payment type used.
 */
package com.elsalin.kickcity.kt.frontend.my_tickets

import com.elsalin.kickcity.kt.backend.entities.PayedTicket
import com.elsalin.kickcity.kt.backend.entities.PaymentType

import java.util.ArrayList

interface TicketsInteractor {

  fun showEventTickets(payedTickets: ArrayList<PayedTicket>, paymentType: PaymentType)
}
