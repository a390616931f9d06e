package com.elsalin.kickcity.ui.profile.base

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.base.models.events.EventsModel
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter

/**
 * Custom presenter for displaying details about specific user
 */
class ProfilePresenter(
        kickcityApplication: KickcityApplication,
        private val userModel: UserModel,
        private val eventsModel: EventsModel
) : BaseTokenPresenter<ProfileView>(kickcityApplication) {

    /**
     * Load user's info
     */
    fun loadUser() {
        // User info comes from userModel without fetching an access token first.
        val single = userModel.userInfo
        val subscription = standardSubscription(single, ProfileView::onUserLoaded)
        // Ties the subscription to the view binding so it is dropped when the view unbinds.
        unsubscribeOnUnbindView(subscription)
    }

    /**
     * Load events created by specific user
     * @param user User info
     */
    fun loadCreatedEvents(user: User?) {
        // The events request is chained after the access token fetch, so it runs only once a token
        // is available, and a failed fetch means no request.
        val single = tokenStorageModel
                .fetchAccessToken()
                .flatMap { apiNewDbClient.getUsersEvents(user?.id, accessToken = it) }
        val subscription = standardSubscription(single, ProfileView::onUserEventsLoaded)
        unsubscribeOnUnbindView(subscription)
    }

    /**
     * Load events user attended
     * @param user User details info needed for requesting attended events
     */
    fun loadAttendedEvents(user: User?) {
        val single = tokenStorageModel
                .fetchAccessToken()
                .flatMap { apiNewDbClient.getVisitedEvents(user?.id, accessToken = it) }
        val subscription = standardSubscription(single, ProfileView::onAttendedEventsLoaded)
        unsubscribeOnUnbindView(subscription)
    }

    /**
     * Load active events user is attending
     * @param user User details info needed for requesting attending events
     */
    fun loadAttendingEvents(user: User?) {
        // Each active-event entry wraps an event, and only that event is passed to the view. A
        // null user sends a null id to the request.
        val single = tokenStorageModel
                .fetchAccessToken()
                .flatMap { apiNewDbClient.findAllUsersActiveEvents(user?.id, false, accessToken = it) }
                .map { uevents -> uevents.map { it.event } }
        val subscription = standardSubscription(single, ProfileView::onAttendingEventsLoaded)
        unsubscribeOnUnbindView(subscription)
    }
}
