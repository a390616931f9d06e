/*
 * Draws the five-tab bottom bar, highlights the current tab and shows a badge with the new
 * notifications count. Taps pass through checkAndClick to the host's BottomBarCallback, which
 * decides what to show; the host then calls setCurrentButton to move the highlight. The injected
 * presenter is bound while the view exists and reports the count through
 * onNewNotificationsCountGot, and refreshCounter reloads it on request. The current tab survives
 * recreation through the saved instance state.
 */
package com.elsalin.kickcity.kt.frontend.main.bottombar

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.annotation.ColorInt
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.applicationComponent
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment

import javax.inject.Inject

class BottomBarFragment : KotterknifeFragment(), BottomBarView {

    /**
     * Tab ids from 0 to 4 in bar order, matched by the host activity's onItemClicked switch.
     */
    companion object {
        const val TAB_HOME = 0L
        const val TAB_SEARCH = 1L
        const val TAB_NEW_EVENT = 2L
        const val TAB_NOTIFICATONS = 3L
        const val TAB_PROFILE = 4L

        private const val KEY_CURRENT_BUTTON = "current_button"
    }

    private val homeView: ImageView by bindView(R.id.view_home)
    private val searchView: ImageView by bindView(R.id.view_search)
    val newEventView: ImageView by bindView(R.id.view_new_event)
    private val notificationsView: ImageView by bindView(R.id.view_notifications)
    private val notificationsCounterView: TextView by bindView(R.id.tv_notifications_counter)
    private val profileView: ImageView by bindView(R.id.view_profile)

    /**
     * Tint colours are resolved in onCreate, which runs before onViewCreated first calls syncUI.
     */
    private var commonColor: Int = 0
    private var selectedColor: Int = 0

    @Inject
    lateinit var presenter: BottomBarPresenter

    /**
     * Starts at home and is restored from the saved state when the fragment is recreated.
     */
    private var currentButton: Long = TAB_HOME

    override fun getLayoutResource(): Int
        = R.layout.fragment_bottom_bar

    interface BottomBarCallback {

        fun onItemClicked(button: Long)

    }

    /**
     * Fails early if the host does not implement BottomBarCallback, so the cast in checkAndClick
     * holds.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AssertionsUtils.assertActivityImplementsInterface(activity, BottomBarCallback::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting here sets presenter before onViewCreated binds it.
        context.applicationComponent.plus(BottomBarModule()).inject(this)
        savedInstanceState?.apply {
            currentButton = getLong(KEY_CURRENT_BUTTON)
        }
        commonColor = ContextCompat.getColor(context, R.color.bottom_nav_bar_not_selected_tab_color)
        selectedColor = ContextCompat.getColor(context, R.color.bottom_bar_selected_color)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is bound before the count is requested so the result can reach it;
        // onDestroyView unbinds before the view goes away.
        presenter.onBindView(this)
        syncUI()
        presenter.loadNewNotificationsCount()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_CURRENT_BUTTON, currentButton)
    }

    override fun onDestroyView() {
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    /**
     * A count of 0 hides the badge and 1 to 9 shows the digit. Any other value shows 9+, so a
     * count of 12 gives 9+.
     */
    override fun onNewNotificationsCountGot(count: Long) {
        if (count == 0L) {
            notificationsCounterView.visibility = View.GONE
        } else {
            if (count in 1..9) {
                notificationsCounterView.text = count.toString()
            } else {
                notificationsCounterView.text = "9+"
            }
            notificationsCounterView.visibility = View.VISIBLE
        }
    }

    /**
     * Load failures only log, so the badge keeps whatever it last showed.
     */
    override fun onNetworkProblems(throwable: Throwable) {
        Log.d("BOTTOM_BAR_FRAGMENT", "Network problems during counter loading, ignore for this fragment")
    }

    override fun onError(error: KickcityException) {
        Log.d("BOTTOM_BAR_FRAGMENT", "Error during counter loading, ignore for this fragment")
    }

    fun refreshCounter() {
        presenter.loadNewNotificationsCount()
    }

    fun setCurrentButton(currentButton: Long) {
        this.currentButton = currentButton
        syncUI()
    }

    /**
     * Only four icons are recoloured; the new event icon is never tinted, even when TAB_NEW_EVENT
     * is current.
     */
    private fun syncUI() {
        setDrawableWithColor(homeView, colorForButton(TAB_HOME))
        setDrawableWithColor(searchView, colorForButton(TAB_SEARCH))
        setDrawableWithColor(notificationsView, colorForButton(TAB_NOTIFICATONS))
        setDrawableWithColor(profileView, colorForButton(TAB_PROFILE))
    }

    private fun colorForButton(button: Long): Int {
        return if (button == currentButton) {
            selectedColor
        } else {
            commonColor
        }
    }

    /**
     * SRC_ATOP paints the colour only over the drawable's opaque pixels, keeping the icon's shape,
     * and then sets the drawable back on the view.
     */
    private fun setDrawableWithColor(imageView: ImageView, @ColorInt color: Int) {
        val drawable = imageView.drawable
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        imageView.setImageDrawable(drawable)
    }

    @OnClick(R.id.layout_home)
    fun onFirstItemClicked() {
        checkAndClick(TAB_HOME)
    }

    @OnClick(R.id.layout_search)
    fun onSecondItemClicked() {
        checkAndClick(TAB_SEARCH)
    }

    @OnClick(R.id.layout_new_event)
    fun onThirdItemClicked() {
        checkAndClick(TAB_NEW_EVENT)
    }

    @OnClick(R.id.layout_notifications)
    fun onFourthItemClicked() {
        checkAndClick(TAB_NOTIFICATONS)
    }

    @OnClick(R.id.layout_profile)
    fun onFifthItemClicked() {
        checkAndClick(TAB_PROFILE)
    }

    /**
     * A tap on the tab that is already current is dropped. For example, with profile current, a
     * profile tap does nothing while a search tap reaches the host.
     */
    private fun checkAndClick(button: Long) {
        if (currentButton != button) {
            (activity as BottomBarCallback).onItemClicked(button)
        }
    }

}
