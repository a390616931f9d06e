/*
 * Shows the requests tab of the notifications screen as a list, backed by two injected presenters
 * and one adapter that is wrapped by RequestsSocialWrapper. Items arrive through
 * onExtendedItemsGot together with the ids of users already followed and events already joined,
 * and the wrapper uses those ids to mark each row. Click handlers pass follow and join actions,
 * along with the row position, to the request presenter. Result and error callbacks then update
 * the wrapper's state and hide the progress shown at that position. Presenters are bound in
 * bindPresenter and unbound in onDestroyView.
 */
package com.elsalin.kickcity.kt.frontend.notifications

import android.os.Bundle
import android.util.Log
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication.Companion.getApplicationComponent
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.NotificationRequest
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import com.elsalin.kickcity.kt.frontend.lists.SequentialAdapter
import com.elsalin.kickcity.kt.frontend.notifications.lists.NotificationRequestClickHandler
import com.elsalin.kickcity.kt.frontend.notifications.lists.NotificationsRequestsAdapter
import com.elsalin.kickcity.kt.frontend.notifications.lists.RequestsSocialWrapper
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity
import javax.inject.Inject

class NotificationRequestsFragment: NotificationBaseFragment<NotificationRequest>(),
        NotificationCommonView, NotificationRequestsView, NotificationRequestClickHandler {

    @Inject
    lateinit var _presenter: NotificationRequestPresenter

    @Inject
    lateinit var commonPresenter: NotificationCommonPresenter

    private lateinit var _adapter: NotificationsRequestsAdapter
    private lateinit var _wrapper: RequestsSocialWrapper

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        // Because this block sits in also, injection and adapter setup run only after the base
        // onCreate has returned.
        getApplicationComponent(context).plus(NotificationsModule()).inject(this)
        _adapter = NotificationsRequestsAdapter(context, this)
        // The wrapper is built around this same adapter, so the follow and going state it keeps
        // applies to the rows the base list shows.
        _wrapper = RequestsSocialWrapper(_adapter)
    }


// ================================================ LISTS INTERFACE =====================================================================================================================================================================================================================================

    override val adapter: SequentialAdapter<*, *> get() = _adapter

    /**
     * Exposes the request presenter under the generic base list type, so the base fragment can
     * drive loading without knowing the concrete presenter.
     */
    override val presenter: BaseListPresenter<NotificationRequest, NotificationRequestsView> get() = _presenter

    /**
     * Both presenters get this fragment as their view. onDestroyView unbinds them in the same
     * order.
     */
    override fun bindPresenter() {
        commonPresenter.onBindView(this)
        _presenter.onBindView(this)
    }

    override val emptyViewText: String get() = getString(R.string.fragment_notifications_no_activities)


// ================================================ NEW RESP INTERFACE =====================================================================================================================================================================================================================================

    override fun contentSetter(items: List<NotificationRequest>) {
        // Items are delivered through onExtendedItemsGot
    }

    /**
     * The items first go through the base list handling. Then the wrapper receives the people and
     * the ids of followed users and joined events, so the new rows can show their current follow
     * and going state.
     */
    override fun onExtendedItemsGot(items: List<NotificationRequest>, usersIFollow: List<String>, eventIGo: List<String>) {
        onItemsGot(items)
        _wrapper.setPeoples(items)
        _wrapper.addGoingEvents(eventIGo)
        _wrapper.addFollowingUsers(usersIFollow)
    }


// ================================================ COMMON INTERFACE =====================================================================================================================================================================================================================================

    override fun onListForNotificationsReadGot(list: List<NotificationRequest>) {
        // Sends for marking only items that are unread and not already in the adapter, skipping
        // null adapter slots. For example, with A unread, B read and C unread, and C already
        // listed, only A's id is sent. An empty result is still passed on, and a null id throws at
        // the !! step.
        list.filter { !it.extractIsRead() }
            .filter { item -> _adapter.items.none { it != null && (it.data as NotificationRequest).extractId() == item.extractId() } }
            .let { commonPresenter.readNotifications(it.map { it.extractId()!! }) }
    }


// ================================================ BUTTON CLICK INTERFACE =====================================================================================================================================================================================================================================

    override fun openUser(user: User) = startActivity(AnyProfileActivity.getIntent(context, user))

    /**
     * The position travels through the presenter and comes back in onEventJoined or an error
     * callback, so that row's progress can be hidden.
     */
    override fun followEvent(event: Event, position: Int) = _presenter.joinEvent(event, position)

    override fun unFollowEvent(event: Event, position: Int) = _presenter.leaveEvent(event, position)

    override fun followUser(user: User, position: Int) = _presenter.followUser(user.id, position)

    override fun unFollowUser(user: User, position: Int) = _presenter.unFollowUser(user.id, position)


// ================================================ RESULTS INTERFACE =====================================================================================================================================================================================================================================

    override fun onUserFollowedSuccessfully(user: User, position: Int) {
        // The user id is recorded as followed before the progress clears, so the row's follow
        // state is updated when its progress is hidden.
        _wrapper.addFollowed(user.id)
        _wrapper.hideProgress(position)
    }

    override fun onUserUnFollowedSuccessfully(userId: String, position: Int) {
        _wrapper.removeFollowed(userId)
        _wrapper.hideProgress(position)
    }

    override fun onEventJoined(updatedEvent: Event, position: Int) {
        _wrapper.addGoingEvent(updatedEvent.id)
        _wrapper.hideProgress(position)
    }

    override fun onEventLeft(eventId: String, position: Int) {
        _wrapper.removeGoingEvent(eventId)
        _wrapper.hideProgress(position)
    }

    /**
     * Opens the full event screen for an event that the presenter has returned.
     */
    override fun onEventGot(event: Event) = startActivity(EventInfoActivity.getIntent(context, event))


// ================================================ ERROR INTERFACE =====================================================================================================================================================================================================================================

    override fun onNetworkProblems(error: Throwable, position: Int) {
        // On failure the error is only logged and the row's progress is cleared; the follow and
        // going state is left as it was.
        Log.e(LOG_TAG, "Network problems", error)
        _wrapper.hideProgress(position)
    }

    override fun onError(kickcityException: KickcityException, position: Int) {
        Log.e(LOG_TAG, "Kickcity Exception", kickcityException)
        _wrapper.hideProgress(position)
    }

    /**
     * The base view teardown runs before both presenters drop their reference to this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        commonPresenter.onUnbindView(this)
        _presenter.onUnbindView(this)
    }
}
