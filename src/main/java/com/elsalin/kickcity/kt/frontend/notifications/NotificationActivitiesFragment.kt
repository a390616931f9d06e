package com.elsalin.kickcity.kt.frontend.notifications

import android.content.Context
import android.os.Bundle
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication.Companion.getApplicationComponent
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.NotificationActivity
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import com.elsalin.kickcity.kt.frontend.lists.SequentialAdapter
import com.elsalin.kickcity.kt.frontend.notifications.lists.ActivityClickHandler
import com.elsalin.kickcity.kt.frontend.notifications.lists.NotificationsActivitiesAdapter
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity
import javax.inject.Inject

class NotificationActivitiesFragment : NotificationBaseFragment<NotificationActivity>(),
        NotificationAcitivitiesView, NotificationCommonView, ActivityClickHandler {
    lateinit var _adapter: NotificationsActivitiesAdapter

    @Inject
    lateinit var _presenter: NotificationActivityPresenter

    @Inject
    lateinit var commonPresenter: NotificationCommonPresenter

    override val adapter: SequentialAdapter<*, *>
        get() = _adapter
    override val presenter: BaseListPresenter<NotificationActivity, NotificationAcitivitiesView>
        get() = _presenter
    override val emptyViewText: String
        get() = getString(R.string.fragment_notifications_no_activities)

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must implement NotificationFragmentCallback.
        AssertionsUtils.assertActivityImplementsInterface(activity,
                NotificationBaseFragment.Companion.NotificationFragmentCallback::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the adapter and presenters are used.
        getApplicationComponent(context).plus(NotificationsModule()).inject(this)
        _adapter = NotificationsActivitiesAdapter(context, this)
    }

    override fun bindPresenter() {
        // Both presenters are bound so event fetches and read requests reach this view.
        commonPresenter.onBindView(this)
        _presenter.onBindView(this)
    }

    override fun contentSetter(items: List<NotificationActivity>) {
        _adapter.setContent(items)
    }

    override fun handleUserClick(user: User) {
        startActivity(AnyProfileActivity.getIntent(context, user))
    }

    override fun handleEventClick(event: Event) {
        // The clicked event is fetched in full first, and onEventGot then opens it.
        commonPresenter.getFullEvent(event.id)
    }

    override fun onEventGot(event: Event) {
        startActivity(EventInfoActivity.getIntent(context, event))
    }

    override fun onListForNotificationsReadGot(list: List<NotificationActivity>) {
        // Items already read are skipped. If every item is read, readNotifications still gets an
        // empty list.
        val unrreadNotifications = list.filterNot { it.extractIsRead() }
        // only unread notifications that are not already shown in the adapter
        val notificationsToRead = unrreadNotifications.filter { notification ->
            !_adapter.items.any { dataItem ->
                dataItem != null && dataItem.extractId() == notification.extractId()
            }
        }
        // Only the ids are sent.
        commonPresenter.readNotifications(notificationsToRead.map { it.extractId()!! })
    }

    override fun onDestroyView() {
        // Both presenters are unbound with the view, so no result is delivered to a destroyed
        // view.
        super.onDestroyView()
        commonPresenter.onUnbindView(this)
        _presenter.onUnbindView(this)
    }

}
