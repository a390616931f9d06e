/*
 * Drives a FullscreenEventView through loading an event, joining and leaving it, reading the user
 * id and loading tickets. Every request that touches an event first fetches an access token and
 * then calls the API client with it. Each subscription is handed to unsubscribeOnUnbindView, tying
 * it to the view's binding. Success callbacks receive the view and the result.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.events.TicketsModel
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter
import javax.inject.Inject
import rx.Single

class EventInfoPresenter @Inject constructor(kickcityApplication: KickcityApplication,
        private val ticketsModel: TicketsModel) : BaseTokenPresenter<FullscreenEventView>(kickcityApplication) {


    fun refreshEvent(eventId: String) {
        val single = getEventInfo(eventId)
        // errors are ignored on refresh
        unsubscribeOnUnbindView(standardSubscription(single, FullscreenEventView::onEventLoaded, { }))
    }

    /**
     * The view is given only the event carried inside the returned attendance result, not the
     * whole result.
     */
    fun joinEvent(eventId: String) {
        val single = tokenStorageModel.fetchAccessToken()
            .flatMap { apiNewDbClient.goOnEvent(eventId, it) }
        unsubscribeOnUnbindView(standardSubscription(single, { view, userGoing ->
            view.onEventJoined(userGoing.event)
        }))
    }

    /**
     * The leave call yields no value, so andThen runs a fresh event fetch once it completes.
     * onEventLeft therefore receives the reloaded event.
     */
    fun leftEvent(eventId: String) {
        val single = tokenStorageModel.fetchAccessToken()
                .flatMapCompletable { apiNewDbClient.doNotGoOnEvent(eventId, it) }
                .andThen(getEventInfo(eventId))
        unsubscribeOnUnbindView(standardSubscription(single, FullscreenEventView::onEventLeft))
    }

    fun getUserId() {
        unsubscribeOnUnbindView(
                standardSubscription(tokenStorageModel.fetchUserId(), FullscreenEventView::onUserIdGot))
    }

    /**
     * The loaded tickets are discarded, and the view is only told that loading finished.
     */
    fun updateTicketsDb(eventId: String) {
        unsubscribeOnUnbindView(standardSubscription(ticketsModel.getUsersTickets(eventId), { view, _ ->
            view.onTicketsDbUpdated()
        }))
    }

    /**
     * Used by refreshEvent and leftEvent. The token is fetched first so that the event request
     * carries it.
     */
    private fun getEventInfo(eventId: String): Single<Event> {
        return tokenStorageModel.fetchAccessToken()
                .flatMap { apiNewDbClient.getEventInfo(eventId, it) }
    }
}
