/*
 * Loads the user's event entries from PaperModel.eventGoing and delivers them to the bound view's
 * onTicketsLoaded. The subscription is registered through unsubscribeOnUnbindView, which ties it
 * to the view being unbound.
 */
package com.elsalin.kickcity.kt.frontend.my_tickets

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.PaperModel
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter

class TicketListPresenter(kickcityApplication: KickcityApplication,
                          private val paperModel: PaperModel) :
    BaseTokenPresenter<TicketListView>(kickcityApplication) {

    fun loadTickets() {
        val eventGoing = paperModel.eventGoing
        unsubscribeOnUnbindView(standardSubscription(eventGoing, TicketListView::onTicketsLoaded))
    }
}
