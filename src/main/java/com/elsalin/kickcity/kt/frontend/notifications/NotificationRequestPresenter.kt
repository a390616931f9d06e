/*
 * Shows a bound view the paged list of notification requests and lets it follow or unfollow users
 * and join or leave events from them. observe() takes each list from the shared sequential model,
 * hands it raw to the view on the UI scheduler, then on the IO scheduler drops some entries, works
 * out extra flags and sends them to the view. The action methods fetch an access token before each
 * API call and report success or a row-tagged error. Each subscription is ended when the view
 * unbinds.
 */
package com.elsalin.kickcity.kt.frontend.notifications

import android.util.Log
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.NotificationRequest
import com.elsalin.kickcity.kt.backend.models.SequentialModel
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import rx.Single

class NotificationRequestPresenter
constructor(
        app: KickcityApplication,
        singletonNotificationModel: SingletonNotificationModel,
        private val userModel: UserModel)
    : BaseListPresenter<NotificationRequest, NotificationRequestsView>(app, singletonNotificationModel.requestsModel as SequentialModel<NotificationRequest>) {

    // Pages are loaded through this lambda; it receives the token first, but the client takes it
    // last, so the arguments are reordered.
    override val request: (accessToken: String, offset: Int, limit: Int) -> Single<List<NotificationRequest>>
        = { at: String, offset: Int, limit: Int -> apiNewDbClient.getNotificationRequests(offset, limit, at) }

    /**
     * Subscribes to be notified when list of all notifications is gotten.
     */
    override fun observe() {
        // The view first gets the unfiltered list; switching back to the IO scheduler keeps the
        // later zip, filtering and scans off the UI thread. The zipped user id is thrown away at
        // once, so the zip only makes each list wait for a current-user lookup, which repeat()
        // re-runs for every list.
        val observable = sequential.observable
                .observeOn(config.uiScheduler)
                .doOnNext { list ->
                    /* Notify that list is gotten */
                    executeIfViewBounded { it.onListForNotificationsReadGot(list) }
                }
                .observeOn(config.ioScheduler)

        /* Zip with the logged in user id */
        val zippedWithUserId = observable
                .zipWith(userModel.getCurrentUser().map { it.id }.toObservable().repeat(), { list, userId -> Pair(list, userId) })
                .map { (f) -> f } /* Discard user id and pass only notifications */
                .map { f ->
                    /* Filter out notifications with invites that have no fromUser */
                    f.asSequence().filter {
                        // Only invite requests can be removed here; every other request type
                        // passes through unchanged.
                        when (it) {
                            is NotificationRequest.WithInvite -> {
                                // An invite with no sender is logged and then dropped.
                                if (it.invite.fromUser == null)
                                    Log.d("NOTIFICATIONS_PRESENTER", "Field fromUser is null in notification request with invite. WAT?")
                                it.invite.fromUser != null
                            }
                            else -> true
                        }
                    }
                }.map {
                    /* Filter out duplicates */
                    it.distinctBy { it.extractId() }
                }.map { it.toList() }

        // Lists arriving here keep the first item for each extractId value, so ids a, b, a become
        // a, b.
        val extended = zippedWithUserId
                /* Get users the user is following */
                .map { f -> Pair(f, usersIFollow(f)) }
                /* Get events user is going */
                .map { (a, b) ->
                    val eigo = eventsIGo(a)

                    // The shape is Pair(list, Pair(followed sender ids, attended event ids)), and
                    // the subscription below unpacks it in that order.
                    Pair(a, Pair(b, eigo))
                }

        unsubscribeOnUnbindView(
                extended
                        .standardSubscription { view, (first, second) ->
                            view.onExtendedItemsGot(first, second.first, second.second)
                        }
        )
    }

    /**
     * Returns users the user is following from the passed notification requests list
     */
    private fun usersIFollow(list: List<NotificationRequest>): List<String> {
        // Only follow requests count, and missing user stats count as not followed. A follow
        // without fromUser or fromUserId throws here.
        return list.asSequence()
                .filter { it is NotificationRequest.WithFollow }
                .map { it as NotificationRequest.WithFollow }
                .map { it.follow }
                .filter { it.fromUser!!.userStats?.isIAmFollowingUser ?: false }
                .map { it.fromUserId!! }
                .toList()
    }

    /**
     * Returns ids of events the user is going to from the passed notification requests list
     */
    private fun eventsIGo(list: List<NotificationRequest>): List<String> {
        // A missing going value counts as not going. An invite whose event is null throws here.
        return list.asSequence()
                .filter { it is NotificationRequest.WithInvite }
                .map { it as NotificationRequest.WithInvite }
                .filter { it.invite.event!!.going?.iAmGoing ?: false }
                .map { it.invite.event!!.id }
                .toList()
    }

    // On success the view gets the followed user from the response, together with the row
    // position.
    fun followUser(userId: String, position: Int) {
        unsubscribeOnUnbindView(
                tokenStorageModel.fetchAccessToken().flatMap {
                    apiNewDbClient.followUser(userId, it)
                }.defaultSubscription({ res ->
                    executeIfViewBounded { it.onUserFollowedSuccessfully(res.toUser, position) }
                }, {
                    handlePositionErrorIfViewBound(it, position)
                }))
    }

    // Unfollowing returns no body, so the view is given back the same userId that was passed in.
    fun unFollowUser(userId: String, position: Int) {
        unsubscribeOnUnbindView(
                tokenStorageModel.fetchAccessToken().flatMapCompletable {
                    apiNewDbClient.unfollowUser(userId, it)
                }.defaultSubscription({
                    executeIfViewBounded { it.onUserUnFollowedSuccessfully(userId, position) }
                }, {
                    handlePositionErrorIfViewBound(it, position)
                }))
    }

    // On success the view gets the event object from the response, so that row can be redrawn with
    // it.
    fun joinEvent(event: Event, position: Int) {
        unsubscribeOnUnbindView(
                tokenStorageModel.fetchAccessToken().flatMap {
                    apiNewDbClient.goOnEvent(event.id, it)
                }.defaultSubscription({ res ->
                    executeIfViewBounded { it.onEventJoined(res.event, position) }
                }, {
                    handlePositionErrorIfViewBound(it, position)
                }))
    }

    // Leaving returns no body, so only the event id is sent back to the view.
    fun leaveEvent(event: Event, position: Int) {
        unsubscribeOnUnbindView(
                tokenStorageModel.fetchAccessToken().flatMapCompletable {
                    apiNewDbClient.doNotGoOnEvent(event.id, it)
                }.defaultSubscription({
                    executeIfViewBounded { it.onEventLeft(event.id, position) }
                }, {
                    handlePositionErrorIfViewBound(it, position)
                }))
    }

    // A KickcityException goes to onError, and any other throwable is reported as a network
    // problem. Nothing happens when no view is bound.
    private fun handlePositionErrorIfViewBound(error: Throwable, position: Int) {
        executeIfViewBounded {
            if (error is KickcityException) {
                it.onError(error, position)
            } else {
                it.onNetworkProblems(error, position)
            }
        }
    }
}
