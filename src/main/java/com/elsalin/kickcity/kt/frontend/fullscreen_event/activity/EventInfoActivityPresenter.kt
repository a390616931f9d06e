/*
 * Drives the event detail screen: each public method starts an Rx request and hands its result to
 * the matching EventInfoActivityView callback through standardSubscription. Loading, deleting and
 * reporting first fetch an access token and chain the API call on it, while ticket upload and user
 * lookup go straight to their models. Each of these chains ends with unsubscribeOnUnbindView.
 * Camera permission is requested separately and reports only whether it was granted.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.activity

import android.Manifest

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.base.models.events.EventsModel
import com.elsalin.kickcity.base.models.events.TicketsModel
import com.elsalin.kickcity.kt.backend.entities.AbuseTypeEnum
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.SingletonFeedModel
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter
import com.tbruyelle.rxpermissions.RxPermissions

class EventInfoActivityPresenter(
        private val application: KickcityApplication,
        private val eventsModel: EventsModel,
        private val userModel: UserModel,
        private val ticketsModel: TicketsModel,
        val singletonFeedModel: SingletonFeedModel)
: BaseTokenPresenter<EventInfoActivityView>(application) {

    fun loadEvent(eventId: String) {
        // The event request waits for the token, and onEventLoaded receives whatever
        // singletonFeedModel.updateEvent returns for the fetched event.
        tokenStorageModel.fetchAccessToken()
                .flatMap { apiNewDbClient.getEventInfo(eventId, it) }
                .map { singletonFeedModel.updateEvent(it) }
                .standardSubscription(EventInfoActivityView::onEventLoaded)
                .unsubscribeOnUnbindView()
    }

    fun deleteEvent(eventId: String) {
        // flatMapCompletable makes the delete a completion-only stream, which is why
        // onEventDeleted takes no argument.
        tokenStorageModel.fetchAccessToken()
                .flatMapCompletable { apiNewDbClient.deleteEvent(eventId, it) }
                .standardSubscription(EventInfoActivityView::onEventDeleted)
                .unsubscribeOnUnbindView()
    }

    fun reportAbuse(abuseType: AbuseTypeEnum, id: String, text: String) {
        tokenStorageModel.fetchAccessToken()
                .flatMap { apiNewDbClient.reportAbuse(it, abuseType, id, text)
                }
                .standardSubscription(EventInfoActivityView::onAbuseReported)
                .unsubscribeOnUnbindView()
    }

    /**
     * No token is fetched here; the private key goes straight to ticketsModel.uploadTicket, and
     * the resulting UserTicket reaches onUserMarked.
     */
    fun markUserAtEvent(privateKey: String) {
        ticketsModel.uploadTicket(privateKey)
                .standardSubscription(EventInfoActivityView::onUserMarked)
                .unsubscribeOnUnbindView()
    }

    fun requestFullUserInfo(userId: String) {
        userModel.getUserInfo(userId)
                .standardSubscription(EventInfoActivityView::onFullUserInfoGot)
                .unsubscribeOnUnbindView()
    }

    /**
     * first() keeps only one permission answer, and observeOn moves it to the UI scheduler before
     * the view is touched; granted!! throws if that answer is null.
     */
    fun getCameraPermissions() {
        RxPermissions.getInstance(application)
                .request(Manifest.permission.CAMERA)
                .first()
                .observeOn(config.uiScheduler)
                .subscribe(
                        { granted ->
                            executeIfViewBounded { view ->
                                view.onCameraPermissionResult(granted!!)
                            }
                        },
                        {
                            // A failed permission request is passed to the shared error handling
                            // instead of the permission callback.
                            handleErrorIfViewBound(it)
                        }
                )
    }
}
