/*
 * Loads the event and then its tickets, and passes both to the view together. Before the pay step
 * is checked, each change to the ticket selection is converted and handed to storeTickets.
 */
package com.elsalin.kickcity.kt.frontend.billing.tickets

import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.frontend.billing.AdapterItem
import com.elsalin.kickcity.kt.frontend.billing.base.BaseBillingPresenter
import com.elsalin.kickcity.kt.frontend.billing.base.BillingInfo
import com.elsalin.kickcity.kt.frontend.billing.base.TicketWithCount

class TicketListPresenter(app: KickcityApplication, billingInfo: BillingInfo) : BaseBillingPresenter<TicketsListView>(app, billingInfo) {

    fun loadInfo() {
        // Tickets are requested only after the event arrives. An error in either step goes to the
        // view's error handler.
        val subscription = getEvent()
                .flatMap { event -> getTickets().map { tickets -> Pair(event, tickets) } }
                .observeOn(config.uiScheduler)
                .subscribe({ p -> executeIfViewBounded { it.onEventGot(p.first, p.second) } },
                        { handleErrorIfViewBound(it) })
        unsubscribeOnUnbindView(subscription)
    }

    fun payClicked(tickets: List<AdapterItem.TicketWithCountItem>) {
        // Stores the current counts before validating, so the stored selection matches the one
        // being paid for.
        onTicketsChanged(tickets)
        // Sums all counts: counts 0 and 2 give 2 and lead to confirmation, while all zeros or an
        // empty list show the at-least-one-ticket error.
        if (tickets.map { it.count.get() }.sum() == 0) {
            executeIfViewBounded { it.onError(KickcityException(R.string.add_at_least_one_ticket_error_message)) }
        } else {
            executeIfViewBounded { it.confirmPayment() }
        }
    }

    fun onTicketsChanged(ticketsList: List<AdapterItem.TicketWithCountItem>) {
        storeTickets(ticketsList.map { TicketWithCount(it.ticket, it.count.get(), it.currency) })
    }
}
