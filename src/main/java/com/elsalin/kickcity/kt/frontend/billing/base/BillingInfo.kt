/*
 * Holds the billing state shared by the checkout screens: the event id, the loaded event, the
 * chosen tickets and the card data. On construction the ticket list is restored from a saved
 * Bundle, and saveState writes it back under TICKETS_KEY.
 */
package com.elsalin.kickcity.kt.frontend.billing.base

import android.os.Bundle

import com.elsalin.kickcity.kt.backend.entities.Event

data class BillingInfo (val eventId: String,
                        private val savedInstanceState: Bundle?,
                        var event: Event? = null,
                        var ticketsInfo: List<TicketWithCount>? = null,
                        private var creditCardData: CreditCardData? = null) {

    init {
        if (savedInstanceState != null) {
            // If the Bundle lacks the key, this yields null and replaces any ticketsInfo passed to
            // the constructor.
            this.ticketsInfo = savedInstanceState.getParcelableArrayList<TicketWithCount>(TICKETS_KEY)
        }
    }

    fun setCreditCardData(creditCardData: CreditCardData?) {
        this.creditCardData = creditCardData
    }

    fun saveState(outState: Bundle) {
        // Requires ticketsInfo to be set, because !! throws on null; it is copied into an
        // ArrayList since putParcelableArrayList accepts only that type.
        outState.putParcelableArrayList(TICKETS_KEY, ArrayList(ticketsInfo!!))

    }

    companion object {

        val TICKETS_KEY = "billing_info_tickets"
    }
}
