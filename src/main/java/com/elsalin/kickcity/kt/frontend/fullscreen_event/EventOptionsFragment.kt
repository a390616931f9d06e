/*
 * Bottom sheet that offers actions on an event and hands the chosen action to the host activity
 * through EventOptionsFragmentCallback. The userEvent argument is injected in onCreate, and
 * setupDialog reads it to show either edit and delete, or show-profile and report. setupDialog
 * also inflates the layout, binds the click handlers and hooks a bottom-sheet callback so that
 * swiping the sheet away dismisses the fragment. onAttach checks the activity first, because every
 * action handler casts the activity to the callback interface.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.CoordinatorLayout
import android.view.View
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils

@FragmentWithArgs
class EventOptionsFragment : BottomSheetDialogFragment() {

    /**
     * When the sheet is dragged to STATE_HIDDEN, this dismisses the fragment as well, so the
     * dialog does not stay open with no visible sheet.
     */
    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    /**
     * Filled from the arguments bundle by FragmentArgs.inject in onCreate, so any value present
     * before then is replaced.
     */
    @Arg private var userEvent: Boolean = false

    fun setUserEvent(userEvent: Boolean) {
        this.userEvent = userEvent
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host does not implement the callback, instead of failing
        // later in a click handler's cast.
        AssertionsUtils.assertActivityImplementsInterface(activity, EventOptionsFragmentCallback::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupDialog, which reads userEvent to choose the visible actions.
        FragmentArgs.inject(this)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // Inflated without a parent; after setContentView, the dialog's bottom-sheet container
        // becomes its parent, which the behavior lookup below relies on.
        val contentView: View = View.inflate(context, R.layout.fragment_choose_event_action, null)
        dialog.setContentView(contentView)

        val showProfileView: TextView
        val editEventView: TextView
        val deleteEventView: TextView
        val reportEventView: TextView

        with(contentView) {
            showProfileView = findViewById(R.id.show_profile) as TextView
            editEventView = findViewById(R.id.edit_event) as TextView
            deleteEventView = findViewById(R.id.delete) as TextView
            reportEventView = findViewById(R.id.report) as TextView
        }

        // Connects the @OnClick methods below to views inside this content view.
        ButterKnife.bind(this, contentView)

        // Example: userEvent = true shows edit and delete and removes show-profile and report, and
        // false does the reverse; the two sets are never visible together.
        if (userEvent) {
            hide(showProfileView, reportEventView)
            show(editEventView, deleteEventView)
        } else {
            show(showProfileView, reportEventView)
            hide(editEventView, deleteEventView)
        }


        // Assumes the parent's layout params are CoordinatorLayout.LayoutParams; the cast throws
        // otherwise.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            (behavior as BottomSheetBehavior<*>).setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }
    }

    private fun show(vararg view: View) {
        for (v in view) v.visibility = View.VISIBLE
    }

    private fun hide(vararg view: View) {
        // GONE rather than INVISIBLE, so hidden actions take no room in the sheet.
        for (v in view) v.visibility = View.GONE
    }

    @OnClick(R.id.show_profile)
    internal fun onShowProfileClicked() {
        (activity as EventOptionsFragmentCallback).onShowProfileClicked()
    }

    @OnClick(R.id.edit_event)
    internal fun onEditEventClicked() {
        (activity as EventOptionsFragmentCallback).onEditEventClicked()
    }

    @OnClick(R.id.delete)
    internal fun onDeleteEventClicked() {
        (activity as EventOptionsFragmentCallback).onDeleteEventClicked()
    }

    @OnClick(R.id.report)
    internal fun onReportEventClicked() {
        (activity as EventOptionsFragmentCallback).onReportEventClicked()
    }

    @OnClick(R.id.cancel)
    internal fun onDoneClicked() {
        // Cancel only closes the sheet and tells the host nothing.
        dismiss()
    }

    /**
     * Must be implemented by the host activity; each method matches one action row in the sheet.
     */
    interface EventOptionsFragmentCallback {
        fun onShowProfileClicked()

        fun onEditEventClicked()

        fun onDeleteEventClicked()

        fun onReportEventClicked()
    }

    companion object {

        /**
         * The builder stores userEvent in the fragment arguments, so the value is restored from
         * the bundle when the fragment is recreated.
         */
        fun newInstance(userEvent: Boolean): EventOptionsFragment {
            return EventOptionsFragmentBuilder(userEvent).build()
        }

        /**
         * Either a specific social network or a generic share intent.
         */
        sealed class ShareChoice {
            class ViaNetwork(val network: SocialEnum) : ShareChoice()

            class ViaIntent : ShareChoice()
        }
    }
}
