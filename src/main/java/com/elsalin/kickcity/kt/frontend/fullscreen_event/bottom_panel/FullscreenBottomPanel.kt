/*
 * A custom LinearLayout that shows the like, comments, share and photos buttons for a fullscreen
 * event. On attach it injects its presenter through the application component and binds itself to
 * it. It sends comments, share and photos clicks to the hosting context, which must implement
 * FullscreenBottomPanelCallback. A like click flips isEventLiked at once and asks the presenter to
 * like or unlike; success callbacks only re-enable clicks, while error callbacks restore the
 * previous flag and redraw. The flag survives onSave/onLoad, and initPanel seeds it from the event
 * only when nothing was restored.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.bottom_panel

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.view.View
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.applicationComponent
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.EventLike
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.views.BaseLinearLayout
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import javax.inject.Inject

class FullscreenBottomPanel(context: Context, attrs: AttributeSet) : BaseLinearLayout(context, attrs), FullscreenBottomPanelView {
    @Inject
    internal lateinit var presenter: FullscreenBottomPanelPresenter
    private val likeButton: ImageView by bindView(R.id.likeButton)
    private val commentsButton: View by bindView(R.id.commentsButton)
    private val shareButton: View by bindView(R.id.shareButton)
    private val photosButton: View by bindView(R.id.photosButton)
    internal lateinit var event: Event
    /**
     * Blocks further like clicks while a request is pending; every like or unlike result callback
     * sets it back to true.
     */
    internal var couldClickOnLike = true
    /**
     * Stays null until initPanel or onLoad sets it; while null, like clicks are ignored and the
     * heart image is left unchanged.
     */
    internal var isEventLiked: Boolean? = null

    init {
        with (LayoutInflater.from(context)) {
            inflate(R.layout.fullscreen_bottom_panel, this@FullscreenBottomPanel)
        }
    }

    fun initPanel(event: Event) {
        this.event = event
        // Keeps a value already restored by onLoad rather than replacing it with the event's data;
        // an event with no going data counts as not liked.
        if (isEventLiked == null) {
            isEventLiked = event.going?.iAmLiked ?: false
        }
        updateView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs before the context is cast to the callback below, so a host lacking the interface
        // fails here.
        AssertionsUtils.assertContextImplementsInterface(context, FullscreenBottomPanelCallback::class.java)
        // The presenter and all click listeners are set up only on attach, so before that the
        // buttons do nothing and the presenter must not be used.
        context.applicationComponent.plus(FullscreenEventModule()).inject(this)
        presenter.onBindView(this)
        val callback: FullscreenBottomPanelCallback = context as FullscreenBottomPanelCallback
        likeButton.setOnClickListener { onLikeButtonClicked() }
        commentsButton.setOnClickListener{ callback.onShowCommentsScreenRequested() }
        shareButton.setOnClickListener{ callback.onShowShareScreenRequested() }
        photosButton.setOnClickListener{ callback.onShowPhotosScreenRequested() }
        // Redraws the heart in case initPanel ran before the view was attached.
        updateView()
    }

    override fun onSave(bundle: Bundle) {
        // Copied into a local so the null check smart-casts the mutable property.
        val isEventLiked = this.isEventLiked
        if (isEventLiked != null) {
            bundle.putBoolean(IS_EVENT_LIKED, isEventLiked)
        }
    }

    override fun onLoad(bundle: Bundle) {
        // The state is restored only when it was saved; otherwise it stays null for initPanel.
        if (bundle.containsKey(IS_EVENT_LIKED)) {
            this.isEventLiked = bundle.getBoolean(IS_EVENT_LIKED)
        }
    }

    override fun onDetachedFromWindow() {
        presenter.onUnbindView(this)
        super.onDetachedFromWindow()
    }

    override fun onEventLiked(like: EventLike) {
        couldClickOnLike = true
    }

    override fun onEventLikeError() {
        showShortToast(R.string.error, context)
        // The click set the flag to true before calling likeEvent, so false restores the state
        // from before the click.
        isEventLiked = false
        couldClickOnLike = true
        updateView()
    }

    override fun onEventUnliked() {
        couldClickOnLike = true
    }

    override fun onEventUnlikeError(error: Throwable) {
        // A KickcityException supplies its own message resource through description; any other
        // error shows the generic text.
        val errorMessageRes = if (error is KickcityException) error.description else R.string.error
        showShortToast(errorMessageRes, context)
        // Example: the flag was true, the click made it false and sent unlike; this failure sets
        // it back to true and redraws the filled heart.
        isEventLiked = true
        couldClickOnLike = true
        updateView()
    }

    override fun onNetworkProblems(throwable: Throwable) {
        showShortToast(R.string.no_internet_connection, context)
    }

    override fun onError(error: KickcityException) {
        showToastWithError(error, context)
    }

    // Toggles the like state right away; the error callbacks revert it.
    private fun onLikeButtonClicked() {
        // The button does nothing while a request is pending or before the initial state is known.
        if (couldClickOnLike && isEventLiked != null) {
            couldClickOnLike = false
            isEventLiked?.let {
                if (it) {
                    presenter.unlikeEvent(event.id)
                    isEventLiked = false
                } else {
                    presenter.likeEvent(event.id)
                    isEventLiked = true
                }
                updateView()
            }
        }
    }

    private fun updateView() {
        isEventLiked?.let {
            if (it) {
                likeButton.setImageResource(R.drawable.heart_filled_icon)
            } else {
                likeButton.setImageResource(R.drawable.heart_not_filled)
            }
        }
    }

    interface FullscreenBottomPanelCallback {
        fun onShowPhotosScreenRequested()
        fun onShowCommentsScreenRequested()
        fun onShowShareScreenRequested()
    }

    companion object {
        /**
         * Bundle key for the liked flag; onSave writes it only when the flag is non-null.
         */
        val IS_EVENT_LIKED = "event_liked"
    }
}
