/*
 * Fragment that shows an event's title and attendee counts, and switches its join, get-ticket,
 * scan and invite controls depending on whether the signed-in user owns the event. onCreate
 * injects the presenter through a Dagger subcomponent and reads the fragment arguments.
 * onViewCreated binds the view to the presenter and asks for the user id. onUserIdGot then decides
 * ownership and starts either a tickets refresh plus broadcast listening (owner) or an event
 * reload (guest). Every presenter callback that delivers a newer event replaces the field and
 * redraws through refreshView. Binding in onViewCreated is paired with unbinding in onDestroyView.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import butterknife.OnClick

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.models.events.TicketsModel
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.backend.utils.createPeopleAmountString
import com.elsalin.kickcity.kt.frontend.billing.base.BillingActivity
import com.elsalin.kickcity.kt.frontend.fullscreen_event.bottom_panel.FullscreenBottomPanel
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.TooltipManager
import com.elsalin.kickcity.services.KickcityFirebaseHelperService
import com.elsalin.kickcity.ui.utils.AnimationUtils
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import com.elsalin.kickcity.ui.utils.views.SocialButton

import dagger.Module
import dagger.Provides
import dagger.Subcomponent

import javax.inject.Inject

/**
 * Shows the general info of an event and lets the user join it, buy a ticket
 * or scan tickets of their own event.
 */
@FragmentWithArgs
class GeneralInfoEventFragment() : KotterknifeFragment(), FullscreenEventView {
	override fun getLayoutResource(): Int
		= R.layout.fragment_general_info_event

	/**
	 * Filled by FragmentArgs.inject in onCreate, then reassigned whenever the presenter or the
	 * host supplies a newer copy.
	 */
	@Arg
	internal lateinit var event : Event
	/**
	 * Assigned in onAttach from the host activity, so it exists before any click handler can run.
	 */
	lateinit var fragmentCallback: EventInfoFragmentCallback

	@Inject
	lateinit var eventInfoPresenter: EventInfoPresenter

	/**
	 * Decided once in onUserIdGot; it also decides whether onDestroyView unregisters the receiver,
	 * so it must match what was registered.
	 */
	private var isMyEvent = false

	private val root by bindView<View>(R.id.root)
	private val titleView by bindView<TextView>(R.id.title_view)
	private val peopleView by bindView<TextView>(R.id.people_amount_view)
	private val joinButton by bindView<SocialButton>(R.id.join_button)
	private val scanButton by bindView<SocialButton>(R.id.scan_button)
	private val inviteButton by bindView<Button>(R.id.invite_button)
	private val bottomPanel by bindView<FullscreenBottomPanel>(R.id.bottom_panel_layout)

	companion object {
		private val TAG = "EVENT_FRAGMENT"
		// Lets onActivityResult tell the billing result apart from other results.
		private val BILLING_ACTIVITY_CODE = 1337
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Verifies the host implements the callback before the unchecked cast below.
		AssertionsUtils.assertActivityImplementsInterface(activity, EventInfoFragmentCallback::class.java)
		fragmentCallback = activity as EventInfoFragmentCallback
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Both injections run before the view exists, because onViewCreated already uses the
		// presenter and the event.
		KickcityApplication.getApplicationComponent(context)
						.plus(GeneralInfoFragmentModule())
						.inject(this)
		FragmentArgs.inject(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		eventInfoPresenter.onBindView(this)
		// Root stays hidden until the user id arrives, so owner or guest controls are never shown
		// in the wrong state.
		root.visibility = GONE
		eventInfoPresenter.getUserId()
		bottomPanel.initPanel(event)
	}

	override fun onUserIdGot(userId: String) {
		// The user counts as owner when the event's userId equals the current user's id.
		isMyEvent = event.userId == userId
		// firstTime true sets button states without animation.
		refreshView(true)
		if (isMyEvent) {
			// The spinner stays until onTicketsDbUpdated or an error callback hides it.
			scanButton.setState(SocialButton.STATE_PROGRESS, SocialButton.NO_ANIMATION)
			refreshTicketsDB()

			// Each going broadcast for this event triggers another tickets refresh while the view
			// lives.
			LocalBroadcastManager.getInstance(KickcityApplication.getApplication(context)).registerReceiver(mMessageReceiver,
                            IntentFilter(KickcityFirebaseHelperService.BROADCAST_NEW_GOING))
		} else {
			// Guests reload the event directly; owners reload it only after the tickets update
			// finishes.
			eventInfoPresenter.refreshEvent(event.id)
		}

		root.visibility = VISIBLE
		showTip()
	}

	private fun showTip() {
		// Runs 500 ms later, when the fragment view may already be gone, hence the nullable cast
		// and check.
		root.postDelayed({
			val v = view as? ViewGroup
			if (v != null) {
				TooltipManager(context, "event_more_info", R.string.tooltip_event_more_info
                                , v, v.findViewById<View>(R.id.btn_right), 3)
								.showIfNeeded()
			}
		}, 500)
	}

	/**
	 * Receiver for broadcasts sent by [KickcityFirebaseHelperService].
	 */
	private val mMessageReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			val eventId = intent.getStringExtra(KickcityFirebaseHelperService.EXTRA_GOING_EVENT_ID)
			Log.d(TAG, "Got broadcast: $eventId")

			// Broadcasts for other events are ignored.
			if (eventId == event.id) {
				refreshTicketsDB()
			}
		}
	}

	private fun refreshTicketsDB() {
		eventInfoPresenter.updateTicketsDb(event.id)
	}

	override fun onDestroyView() {
		// Mirrors the registration in onUserIdGot, which happens only for owners.
		if (isMyEvent) {
			LocalBroadcastManager.getInstance(KickcityApplication.getApplication(context)).unregisterReceiver(mMessageReceiver)
		}
		eventInfoPresenter.onUnbindView(this)
		super.onDestroyView()
	}

	override fun onEventLoaded(event: Event) {
		this.event = event
		refreshView()
	}

	override fun onEventJoined(updatedEvent: Event) {
		event = updatedEvent
		joinButton.setState(SocialButton.STATE_CHECKED)
		refreshView()
		// Free-ticket events hand off to the host's ticket dialog; otherwise a tooltip points the
		// user to the invite button.
		if (event.hasFreeTickets) {
			fragmentCallback.showOnTicketGotDialog()
		} else {
			TooltipManager(context, "find_friends", R.string.tooltip_find_friends
							, requireNotNull(view as ViewGroup?), inviteButton)
							.showIfNeeded()
		}
	}

	override fun onEventLeft(updatedEvent: Event) {
		event = updatedEvent
		joinButton.setState(SocialButton.STATE_UNCHECKED)
		refreshView()
	}

	override fun onTicketsDbUpdated() {
		Log.d(TAG, "onTicketsDbUpdated: ")
		// Owner chain: tickets updated, spinner stopped, then the event reload arrives through
		// onEventLoaded.
		scanButton.hideProgress()
		eventInfoPresenter.refreshEvent(event.id)
	}

	override fun onNetworkProblems(throwable: Throwable) {
		Log.e(TAG, "Network problems", throwable)
		showShortToast(R.string.network_problems, context)
		// Both spinners are cleared because the failed request could have come from either button.
		joinButton.hideProgress()
		scanButton.hideProgress()
	}

	override fun onError(error: KickcityException) {
		showToastWithError(error, context)
		joinButton.hideProgress()
		scanButton.hideProgress()
	}

	fun updateEvent(updatedEvent: Event) {
		event = updatedEvent
		refreshView()
	}

	/**
	 * Example for a guest who is going, with firstTime false: join becomes checked with animation
	 * and invite fades in only if not already visible; a guest not going gets invite hidden as
	 * INVISIBLE, so its layout space is kept.
	 */
	private fun refreshView(firstTime: Boolean = false) {
		titleView.text = event.title
		val goingInfo = event.goingOrDefault()
		peopleView.text = createPeopleAmountString(context, goingInfo.friendsCount,
						goingInfo.othersCount)
		if (isMyEvent) {
			joinButton.visibility = GONE
			scanButton.setState(SocialButton.STATE_CHECKED, SocialButton.NO_ANIMATION)
			scanButton.visibility = VISIBLE
			inviteButton.visibility = VISIBLE

		} else {
			scanButton.visibility = GONE
			joinButton.visibility = VISIBLE
			// With tickets, both labels read get-ticket, so the button text doesn't change between
			// checked and unchecked.
			if (event.hasTickets) {
				joinButton.setTextOff(R.string.get_ticket)
				joinButton.setTextOn(R.string.get_ticket)
			}

			// goingOrDefault supplies going info even when the event carries none.
			if (event.goingOrDefault().iAmGoing) {
				if (firstTime) {
					joinButton.setState(SocialButton.STATE_CHECKED, SocialButton.NO_ANIMATION)
					inviteButton.visibility = VISIBLE
				} else {
					joinButton.setState(SocialButton.STATE_CHECKED)
					if (inviteButton.visibility != VISIBLE) {
						AnimationUtils.showViewWithAnimation(inviteButton)
					}
				}
			} else {
				if (firstTime) {
					joinButton.setState(SocialButton.STATE_UNCHECKED, SocialButton.NO_ANIMATION)
					inviteButton.visibility = INVISIBLE
				} else {
					joinButton.setState(SocialButton.STATE_UNCHECKED)
					AnimationUtils.hideViewWithAnimation(inviteButton, INVISIBLE)
				}
			}
		}

	}

	@OnClick(R.id.close_toolbar_image)
	internal fun onClosePressed() {
		activity.onBackPressed()
	}

	@OnClick(R.id.btn_right)
	internal fun onRightPressed() {
		fragmentCallback.onNextPressed()
	}

	@OnClick(R.id.join_button)
	internal fun onJoinClicked() {
		// Ticketed events go through billing instead of the presenter; the result comes back in
		// onActivityResult.
		if (event.hasTickets) {
			startActivityForResult(BillingActivity.getIntent(context, event.id), BILLING_ACTIVITY_CODE)
		} else {
			// The spinner lasts until onEventJoined, onEventLeft, onError or onNetworkProblems.
			joinButton.setState(SocialButton.STATE_PROGRESS)
			// The click toggles: it leaves if already going, otherwise it joins.
			if (event.goingOrDefault().iAmGoing) {
				eventInfoPresenter.leftEvent(event.id)
			} else {
				eventInfoPresenter.joinEvent(event.id)
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only a successful billing result shows the ticket dialog.
		if (requestCode == BILLING_ACTIVITY_CODE && resultCode == Activity.RESULT_OK) {
			(activity as EventInfoFragmentCallback).showOnTicketGotDialog()
		}
	}

	@OnClick(R.id.invite_button)
	internal fun onInviteClicked() {
		fragmentCallback.onInviteFriendsClicked(event)
	}

	@OnClick(R.id.scan_button)
	internal fun onScanClicked() {
		fragmentCallback.startScan()
	}

	@OnClick(R.id.people_amount_view)
	internal fun onPeopleAmountClicked() {
		// Passes isMyEvent so the host can show the owner's or a guest's view of attendees.
		fragmentCallback.onPeopleGoingClicked(event, isMyEvent)
	}

	/**
	 * Provides access to the [GeneralInfoFragmentModule] injection dependencies.
	 */
	@Subcomponent(modules = arrayOf(GeneralInfoFragmentModule::class))
	interface GeneralInfoFragmentComponent {

		/**
		 * Called from onCreate after plus(GeneralInfoFragmentModule()) on the application
		 * component.
		 */
		fun inject(fragment: GeneralInfoEventFragment)
	}

	@Module
	class GeneralInfoFragmentModule {

		/**
		 * Builds the presenter from the application and the tickets model provided by the parent
		 * component.
		 */
		@Provides
		internal fun provideSelectCategoriesPresenter(kickcityApplication: KickcityApplication, ticketsModel: TicketsModel): EventInfoPresenter {
			return EventInfoPresenter(kickcityApplication, ticketsModel)
		}
	}
}
