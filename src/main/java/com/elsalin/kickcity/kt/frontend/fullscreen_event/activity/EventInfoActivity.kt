/*
 * Shows one event full screen and acts as the hub for every child screen and dialog about it.
 * onCreate reads the Event from the launch intent, injects and binds the two presenters, tracks
 * the view, shows the cover and asks the presenter to reload the event by id. Nothing is built
 * until onEventLoaded hands back the loaded event. After that, fragments and dialogs call back
 * into this class for options, editing, ticket scanning, sharing, abuse reports and photos. The
 * class delegates network work to the presenters, which answer through the view callbacks such as
 * onEventUpdatedSuccessfully or onError.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent
import com.facebook.share.widget.ShareDialog
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.places.ui.PlacePicker
import com.google.android.gms.vision.barcode.Barcode
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.KickcityAddresses
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.entities.exceptions.tickets.NoSuchTicketException
import com.elsalin.kickcity.base.entities.exceptions.tickets.TicketIsUsedException
import com.elsalin.kickcity.base.persistence.tickets.entities.UserTicket
import com.elsalin.kickcity.kt.backend.entities.Abuse
import com.elsalin.kickcity.kt.backend.entities.AbuseTypeEnum
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.models.tracking.KCTracker
import com.elsalin.kickcity.kt.backend.utils.DateBundle
import com.elsalin.kickcity.kt.backend.utils.getKickcityShareLink
import com.elsalin.kickcity.kt.backend.utils.TimeBundle
import com.elsalin.kickcity.kt.backend.utils.toBundle
import com.elsalin.kickcity.kt.frontend.event.EditEventFragment
import com.elsalin.kickcity.kt.frontend.event.EventFragment
import com.elsalin.kickcity.kt.frontend.event.date_time.DateTimeDialogFragment
import com.elsalin.kickcity.kt.frontend.fullscreen_event.EventInfoFragmentCallback
import com.elsalin.kickcity.kt.frontend.fullscreen_event.EventInfoSharingPresenter
import com.elsalin.kickcity.kt.frontend.fullscreen_event.EventOptionsFragment
import com.elsalin.kickcity.kt.frontend.fullscreen_event.EventOptionsFragment.Companion.ShareChoice
import com.elsalin.kickcity.kt.frontend.fullscreen_event.FullscreenEventViewPagerAdapter
import com.elsalin.kickcity.kt.frontend.fullscreen_event.OnTicketGotDialogFragment
import com.elsalin.kickcity.kt.frontend.fullscreen_event.barcode.BarcodeFragment
import com.elsalin.kickcity.kt.frontend.fullscreen_event.bottom_panel.FullscreenBottomPanel
import com.elsalin.kickcity.kt.frontend.fullscreen_event.comments.CommentsFragment
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.PhotosFragment
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.PhotosFragmentBuilder
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.SinglePhotoFragmentBuilder
import com.elsalin.kickcity.kt.frontend.social.SocialSharingView
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.fragments.ReportAbuseDialog
import com.elsalin.kickcity.kt.frontend.utils.fragments.ReportAbuseDialogBuilder
import com.elsalin.kickcity.ui.base.BaseActivity
import com.elsalin.kickcity.ui.people.going.PeopleGoingActivity
import com.elsalin.kickcity.ui.people.invite.InviteFriendsActivity
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity
import com.elsalin.kickcity.ui.utils.ChoiceOption
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import com.vk.sdk.api.VKError
import com.vk.sdk.dialogs.VKShareDialog.VKShareDialogListener
import com.vk.sdk.dialogs.VKShareDialogBuilder

import javax.inject.Inject

import rx_activity_result.RxActivityResult

class EventInfoActivity : BaseActivity(),
    EditEventFragment.EditEventFragmentCallback, EventFragment.EventFragmentCallback,
    DateTimeDialogFragment.DateTimeDialogFragmentCallbacks, EventInfoFragmentCallback,
    EventOptionsFragment.EventOptionsFragmentCallback, EventInfoActivityView,
    BarcodeFragment.BarcodeReceiver,
    FullscreenBottomPanel.FullscreenBottomPanelCallback, PhotosFragment.Companion.PhotosFragmentCallback,
    SocialSharingView, ReportAbuseDialog.OnReportConfirmedListener {

    /**
     * Container that scanCode swaps the BarcodeFragment into.
     */
    override fun getFragmentContainerRes(): Int {
        return R.id.event_rl_container
    }

    override fun getContentViewRes(): Int {
        return R.layout.activity_fullscreen_event
    }

    /**
     * Set only in setUpViewPager and onEventUpdatedSuccessfully, never from the intent extra. Any
     * callback that reads it before onEventLoaded has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var event: Event
    /**
     * Created in setUpViewPager, so it has the same lifetime rule as event.
     */
    lateinit var viewPagerAdapter: FullscreenEventViewPagerAdapter

    /**
     * Kept so that the edit, delete and report handlers can dismiss the options dialog that led to
     * them. It is assigned each time the dialog is shown and is never reset to null.
     */
    private var optionsFragment: EventOptionsFragment? = null

    @Inject lateinit var presenter: EventInfoActivityPresenter
    @Inject lateinit var tracker: KCTracker
    @Inject lateinit var socialSharingPresenter: EventInfoSharingPresenter

    /**
     * In this class it is only restored from the saved state and written back to it, so it
     * survives recreation.
     */
    private var replyTo: User? = null

    /**
     * Resolved lazily on first access, so it must not be touched before the content view is set in
     * super.onCreate.
     */
    private val viewPager: ViewPager by bindView(R.id.event_viewpager)
    private val coverView: ImageView by bindView(R.id.event_iv_cover)
    private val progressView: View by bindView(R.id.event_rl_loading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before onBindView, because the presenters are lateinit fields filled
        // by this call.
        KickcityApplication.getApplicationComponent(this)
            .plus(FullscreenEventModule())
            .inject(this)

        presenter.onBindView(this)
        socialSharingPresenter.onBindView(this)

        replyTo = savedInstanceState?.getParcelable(REPLY_TO)

        // This local value shadows the event property. Only its id and cover are used here, and
        // the full event arrives later through onEventLoaded. A missing extra fails fast with an
        // exception.
        val event = intent.getParcelableExtra<Event>(EVENT)
            ?: throw IllegalStateException("Event must be non null")

        tracker.eventViewed(event.id)

        // Uses the application context, so the load is not tied to this activity's lifecycle.
        Glide.with(applicationContext).load(event.cover).into(coverView)

        // The answer comes back as onEventLoaded on success, or as onNetworkProblems or onError,
        // which hide the loading overlay.
        presenter.loadEvent(event.id)
    }

    /**
     * The report listener is a plain property set when the dialog is shown. A dialog that the
     * fragment manager restores after recreation has lost it, so it is attached again here if a
     * dialog is found under its simple-name tag.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()

        (getFragmentIfInBackstack(ReportAbuseDialog::class.java, ReportAbuseDialog::class.java.simpleName)
            as? ReportAbuseDialog)?.onReportConfirmedListener = this
    }

    override fun onFirstLaunch() {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(REPLY_TO, replyTo)
    }

    /**
     * Unbinds both presenters before super.onDestroy, so no late result reaches a destroyed view.
     */
    override fun onDestroy() {
        presenter.onUnbindView(this)
        socialSharingPresenter.onUnbindView(this)
        super.onDestroy()
    }

    private fun setUpViewPager(event: Event) {
        // Hides the loading overlay that covers the screen until the first successful load.
        progressView.visibility = View.GONE

        this.event = event

        viewPagerAdapter = FullscreenEventViewPagerAdapter(this, supportFragmentManager, event)

        // Keeps up to two pages on each side of the current one alive instead of destroying them.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = viewPagerAdapter
    }

    override fun startScan() {
        // Scanning starts with a permission request, and the presenter answers through
        // onCameraPermissionResult.
        presenter.getCameraPermissions()
    }

    override fun showOnTicketGotDialog() {
        val fragment = OnTicketGotDialogFragment()
        // Shown with a fade transition under its class-name tag.
        fragment.show(supportFragmentManager.beginTransaction().setTransition(TRANSIT_FRAGMENT_FADE),
                OnTicketGotDialogFragment::class.java.name)
    }

    override fun onInviteFriendsClicked(event: Event) {
        startActivity(InviteFriendsActivity.getIntent(this, event))
    }

    override fun onPeopleGoingClicked(event: Event, isMyEvent: Boolean) {
        startActivity(PeopleGoingActivity.getIntent(this, event, isMyEvent))
    }

    override fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            scanCode()
        } else {
            makeSnack(R.string.camera_permission_denied)
        }
    }

    private fun scanCode() {
        val capture = BarcodeFragment()

        // Replaces the container and adds itself to the back stack, so Back or the popBackstack in
        // onBarcodeReceived removes the scanner. commitAllowingStateLoss does not throw if the
        // permission result arrives after the state has been saved, but the transaction may then
        // be lost on recreation.
        supportFragmentManager
            .beginTransaction()
            .replace(fragmentContainerRes, capture, BarcodeFragment::class.java.name)
            .addToBackStack(BarcodeFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    override fun onBarcodeReceived(barcode: Barcode) {
        // The scanner is closed first so that the following snackbar or error shows over the event
        // screen.
        popBackstack()

        val qr = barcode.displayValue

        // The presenter answers with onUserMarked on success. Unknown or already used tickets come
        // back to onError as NoSuchTicketException or TicketIsUsedException.
        presenter.markUserAtEvent(qr)
    }

    /**
     * reason is a string resource id; onError passes the exception's description.
     */
    private fun onQRCodeWrong(reason: Int) {
        makeSnack(reason)
    }

    override fun onUserMarked(userTicket: UserTicket) {
        Log.d(TAG, "onUserMarked: ")

        makeSnack(R.string.user_was_marked)
    }

    override fun onAbuseReported(abuse: Abuse) {
        Log.d(TAG, "onAbuseReported")
        showShortToast(R.string.user_was_marked, this)
    }

    private fun makeSnack(textId: Int) {
        // Anchored on the view pager, which exists once the content view is set.
        Snackbar.make(viewPager, textId, Snackbar.LENGTH_LONG).show()
    }

    /* Fullscreen bottom panel */
    override fun onNextPressed() {
        // Moves with smooth scrolling to the fixed page index 1; onPrevPressed returns to index 0.
        viewPager.setCurrentItem(1, true)
    }

    override fun onPrevPressed() {
        viewPager.setCurrentItem(0, true)
    }
    /* end bottom panel */

    /* options */
    override fun showEventOptions() {
        // canEdit is nullable, and null is treated as not editable.
        val fragment = EventOptionsFragment.Companion.newInstance(event.canEdit?: false)

        optionsFragment = fragment

        fragment.show(supportFragmentManager, EventOptionsFragment::class.java.name)
    }

    /**
     * The first load builds the pager; later edits go through onEventUpdatedSuccessfully instead.
     */
    override fun onEventLoaded(event: Event) {
        setUpViewPager(event)
    }

    override fun onEventDeleted() {
        finish()
    }

    override fun onFullUserInfoGot(user: User) {
        startActivity(AnyProfileActivity.getIntent(this, user))
    }

    override fun onEventUpdatedSuccessfully(updatedEvent: Event) {
        // The cover is reloaded only when its id changed, using an address built from the new id.
        // An unchanged cover keeps the image already shown.
        if (event.coverId != updatedEvent.coverId) {
            Glide
                .with(this)
                .load(KickcityAddresses.getPictureAddress(updatedEvent.coverId))
                .into(coverView)
        }

        // The new event is stored before the pages are updated, so later callbacks use it. The
        // page fragments are updated only if the adapter currently holds them.
        this.event = updatedEvent
        viewPagerAdapter.getGeneralInfoFragment()?.updateEvent(updatedEvent)
        viewPagerAdapter.getFullInfoEventFragment()?.updateEvent(updatedEvent)
        // Pops the top back-stack entry, which is the edit screen pushed by onEditEventClicked.
        supportFragmentManager.popBackStack()
    }

    override fun onNetworkProblems(throwable: Throwable) {
        Log.e(TAG, "Network problems", throwable)

        // Hides the loading overlay so a failed first load does not leave the screen covered.
        progressView.visibility = View.GONE
        showShortToast(R.string.network_problem_try_again, this)
    }

    override fun onError(error: KickcityException) {
        progressView.visibility = View.GONE
        // Ticket errors from scanning appear as a snackbar with their description. Every other
        // error becomes a toast.
        if (error is NoSuchTicketException || error is TicketIsUsedException) {
            onQRCodeWrong(error.description)
        } else {
            showToastWithError(error, this)
        }
    }

    override fun onShowProfileClicked() {
        presenter.requestFullUserInfo(event.userId)
    }

    /**
     * Passed as the selection callback of the choice dialog built in onShowShareScreenRequested.
     */
    fun onShareClicked(choice: EventOptionsFragment.Companion.ShareChoice) {
        when (choice) {
            is EventOptionsFragment.Companion.ShareChoice.ViaNetwork -> {
                // Sharing to a network first checks the account connection. A connected account
                // continues in onSocialConnectedToUser, and a failure goes to
                // onSocialUserAuthorizationFailed.
                socialSharingPresenter.checkSocialConnection(choice.network, this)
            }

            is EventOptionsFragment.Companion.ShareChoice.ViaIntent -> {
                // Title, a blank line, the details, a blank line and the share link, sent to the
                // system chooser as plain text.
                val sendIntentText = event.title + "\n\n" +
                        event.eventDetails + "\n\n" +
                        getKickcityShareLink(event)
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, sendIntentText)
                sendIntent.type = "text/plain"
                startActivity(
                    Intent.createChooser(sendIntent, resources.getText(R.string.via_intent))
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results from the social SDK login and share screens are forwarded to the sharing
        // presenter, which reads the request code.
        socialSharingPresenter.onSocialActivityResult(requestCode, resultCode, data)
    }
    /* end options*/

    override fun onSocialConnectedToUser(socialEnum: SocialEnum) {
        // Shares the event that is currently stored, including any edits already applied.
        socialSharingPresenter.share(event, socialEnum)
    }

    override fun onSocialUserAuthorizationFailed(socialEnum: SocialEnum) {
        val failedString = getString(R.string.failed_to_connect_to_acc)
        val name = getString(socialEnum.stringId)
        // The failure message takes the network's display name in its format placeholder.
        val formated = String.format(failedString, name)

        showShortToast(formated, this)
    }

    override fun onSocialUserAuthorized(socialUserInfo: SocialUserInfo) {

    }

    override fun onVKSharingDialogCreated(builder: VKShareDialogBuilder) {
        // Only a completed VK post is tracked; a cancel is ignored and an error is logged.
        builder.setShareDialogListener(object : VKShareDialogListener {
            override fun onVkShareComplete(postId: Int) {
                tracker.eventSharedViaVK(event.id)
            }

            override fun onVkShareCancel() {

            }

            override fun onVkShareError(error: VKError) {
                Log.e(TAG, "onVkShareError: " + error.toString())
            }
        })
        // Shown with the activity's framework fragmentManager rather than supportFragmentManager.
        builder.show(
            fragmentManager,
            VKShareDialogBuilder::class.java.name
        )
    }

    override fun onFBSharingDialogCreated(linkContent: ShareContent<*, *>) {
        val shareDialog = ShareDialog(this)

        val callback = object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                tracker.eventSharedViaFB(event.id)
            }

            override fun onCancel() {

            }

            override fun onError(error: FacebookException) {
                Log.e(TAG, "onError: " + error.toString())
            }
        }

        // The callback is registered on the presenter's callback manager. The dialog's outcome
        // returns through onActivityResult, which is forwarded to that same presenter.
        shareDialog.registerCallback(socialSharingPresenter.facebookCallbackManager, callback)
        shareDialog.show(linkContent)
    }

    /* event fragment callbacks */
    override fun onEditEventClicked() {
        // Each options action first closes the options dialog if one has been shown.
        optionsFragment?.dismiss()

        val fragment = EditEventFragment.Companion.newInstance(event)

        // Pushed onto the back stack, and onEventUpdatedSuccessfully pops it after a successful
        // save.
        replaceWithBackstack(fragment, EditEventFragment::class.java.name, null)
    }

    override fun onDeleteEventClicked() {
        optionsFragment?.dismiss()

        // On success the presenter calls onEventDeleted, which finishes the activity.
        presenter.deleteEvent(event.id)
    }

    override fun onReportEventClicked() {
        optionsFragment?.dismiss()

        // The dialog title is formatted with the event title.
        val title = getString(R.string.report_event_titile, event.title)
        showReportAbuseDialog(ReportAbuseDialogBuilder.newReportAbuseDialog(AbuseTypeEnum.REPORT_EVENT, event.id, title))
    }

    override fun onShowCommentsScreenRequested() {
        val fragment = CommentsFragment.getBottomSheetInstance(event)
        fragment.show(supportFragmentManager, CommentsFragment::class.java.simpleName)
    }

    override fun onShowShareScreenRequested() {
        // Builds Facebook, VK and the system chooser as options, then drops any network that the
        // presenter reports as disabled. The chooser option is always kept. For example, with VK
        // disabled the dialog lists Facebook and the chooser.
        val options = listOf(
            ShareChoice.ViaNetwork(SocialEnum.facebook) to R.string.via_facebook,
            ShareChoice.ViaNetwork(SocialEnum.vk) to R.string.via_vk,
            ShareChoice.ViaIntent() to R.string.via_intent
        )
            .filter { (choice, _) ->
                choice !is ShareChoice.ViaNetwork || socialSharingPresenter.isEnabled(choice.network)
            }
        .map { (share, id) ->ChoiceOption(share, id) }

        // Selecting an option calls onShareClicked with the chosen ShareChoice.
        com.elsalin.kickcity.kt.frontend.utils.createKtChoiceAlertDialog(this, R.string.choose_sharing_way, options, this::onShareClicked)
            .show()
    }

    override fun onShowPhotosScreenRequested() {
        showFragment(PhotosFragmentBuilder.newPhotosFragment(event), null)
    }

    override fun showReportAbuseDialog(reportAbuseDialog: ReportAbuseDialog) {
        // The listener is set before showing so that confirmation reaches onConfirmed, and
        // onResumeFragments sets it again after recreation.
        reportAbuseDialog.onReportConfirmedListener = this
        reportAbuseDialog.show(supportFragmentManager, ReportAbuseDialog::class.java.simpleName)
    }

    override fun onConfirmed(abuseType: AbuseTypeEnum, id: String, text: String) {
        presenter.reportAbuse(abuseType, id, text)
    }
    /* end event fragment callbacks */

    /* edit event callbacks */
    override fun onPickPlaceClicked() {
        // Building the picker intent can throw when Play Services is missing or needs repair. Here
        // that is logged and shown to the user.
        try {
            val builder = PlacePicker.IntentBuilder()

            // RxActivityResult delivers the result to result.targetUI(), which may be a new
            // instance if the activity was recreated while the picker was open. The place lookup
            // and the fragment search use that instance and not this.
            RxActivityResult
                .on(this)
                .startIntent(builder.build(this))
                .subscribe { result ->
                    val data = result.data()
                    val activity = result.targetUI()
                    // A cancelled or failed pick does nothing.
                    if (result.resultCode() == Activity.RESULT_OK) {
                        val place = PlacePicker.getPlace(activity, data)

                        // Throws if the edit screen is no longer in that activity's fragment
                        // manager.
                        val fragment = activity.getFragmentOrThrow(EditEventFragment::class.java, EditEventFragment::class.java.name)

                        fragment.onPlacePicked(place.toBundle())
                    }
                }
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            showShortToast(R.string.error_no_google_play, this)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            showShortToast(R.string.error_no_google_play, this)
        }

    }
    /* end edit event callbacks */

    override fun showSinglePhotoScreen(photoId: String, userId: String) {
        showFragment(SinglePhotoFragmentBuilder.newSinglePhotoFragment(photoId, userId), null)
    }

    /**
     * Closes the single-photo screen, then refreshes the photo list found by its class-name tag.
     * If no such fragment is found, nothing is refreshed.
     */
    override fun hideSinglePhotoScreenAfterDeletion() {
        popBackstack()
        val fragment = supportFragmentManager.findFragmentByTag(PhotosFragment::class.java.name) as? PhotosFragment
        fragment?.refresh()
    }

    override fun onDateAndTimePicked(date: DateBundle, time: TimeBundle) {
        // The date and time picked in the dialog are routed to the open edit screen. Without that
        // screen this throws.
        val fragment = getFragmentOrThrow(EditEventFragment::class.java, EditEventFragment::class.java.name)
        fragment.onDateAndTimePicked(date, time)
    }

    companion object {
        private val TAG = "EVENT_INFO"
        /**
         * Intent extra key for the event that onCreate requires.
         */
        private val EVENT = "Event"
        /**
         * Bundle key for replyTo in the saved state.
         */
        private val REPLY_TO = "Reply to"

        /**
         * Puts the event under the EVENT key. Starting this activity without that extra makes
         * onCreate throw.
         */
        fun getIntent(context: Context, event: Event): Intent {
            val intent = Intent(context, EventInfoActivity::class.java)
            intent.putExtra(EVENT, event)

            return intent
        }

    }
}
