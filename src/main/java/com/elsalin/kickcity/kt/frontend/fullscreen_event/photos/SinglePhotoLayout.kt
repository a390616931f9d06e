/*
 * Shows one event photo full screen with its owner's avatar and name, and lets the owner delete
 * it. setup records the photo and user ids and starts the Glide image load right away. The
 * presenter is injected and bound only in onAttachedToWindow, so the owner lookup starts either
 * there or in setup, whichever runs once the view is attached. The presenter answers through the
 * SinglePhotoView methods, and owner taps and successful deletions go to the host through
 * SinglePhotoCallback.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos

import android.content.Context
import android.support.v7.app.AlertDialog
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.KickcityAddresses
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.utils.getUsername
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule
import com.elsalin.kickcity.kt.frontend.utils.GlideRequestListenerCallbacks
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.views.BaseFrameLayout
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import com.elsalin.kickcity.ui.utils.views.AvatarView

import javax.inject.Inject

class SinglePhotoLayout(context: Context, attrs: AttributeSet) : BaseFrameLayout(context, attrs), SinglePhotoView {
    @Inject lateinit var presenter: SinglePhotoPresenter

    private val avatar: AvatarView by bindView(R.id.avatar)
    private val name: TextView by bindView(R.id.name)
    private val photo: ImageView by bindView(R.id.photo)
    private val progress: View by bindView(R.id.progress)
    private val header: View by bindView(R.id.header)
    private val deleteButton: ImageButton by bindView(R.id.delete_button)

    /**
     * Assigned in setup and read only by the delete confirmation, which can only be reached after
     * setup has run.
     */
    private lateinit var photoId: String

    /**
     * Kept in a field so that the avatar click handler uses the owner from the latest load.
     */
    private var photoOwner: User? = null

    /**
     * Null until setup runs, so an attach that happens before setup starts no user lookup.
     */
    var userId: String? = null

    private var singleListener: SinglePhotoLayout.SinglePhotoCallback? = null

    fun setup(photoId: String, userId: String, singlePhotoCallback: SinglePhotoLayout.SinglePhotoCallback?) {
        this.singleListener = singlePhotoCallback
        this.photoId = photoId
        this.userId = userId
        // The spinner shows and the photo stays hidden until Glide reports ready; after an error
        // the photo stays invisible.
        progress.visibility = View.VISIBLE
        photo.visibility = View.INVISIBLE
        Glide.with(context).load(KickcityAddresses.getPictureAddress(photoId)).listener(object : GlideRequestListenerCallbacks() {
            override fun onReady() {
                progress.visibility = View.GONE
                photo.visibility = View.VISIBLE
            }

            override fun onError() {
                progress.visibility = View.GONE
                showShortToast(R.string.error_loading_image, this@SinglePhotoLayout.context)
            }
        }).into(photo)
        // presenter is lateinit and only injected on attach, so calling it earlier would throw; a
        // detached view defers the lookup to onAttachedToWindow.
        if (isAttachedToWindow) {
            presenter.loadUser(userId)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Injection runs on every attach and must come before onBindView and any loadUser call.
        KickcityApplication.getApplicationComponent(context).plus(FullscreenEventModule()).inject(this)
        presenter.onBindView(this)

        // Covers the case where setup ran before the view was attached.
        this.userId?.let { presenter.loadUser(it) }
    }

    override fun onDetachedFromWindow() {
        // Unbinding first lets the presenter drop subscriptions marked unsubscribeOnUnbindView
        // before the view leaves the window.
        presenter.onUnbindView(this)
        super.onDetachedFromWindow()
    }

    override fun onUserLoaded(photoOwner: User, selfId: String) {
        this.photoOwner = photoOwner
        photoOwner.apply {


            this@SinglePhotoLayout.avatar.fitUser(this@apply)
            // getUsername combines first name, last name and username into one display name.
            name.text = getUsername(context, firstName, lastName, username)

            // The listener reads the photoOwner field when tapped, not a value captured now, and
            // does nothing if there is no host callback.
            this@SinglePhotoLayout.avatar.setOnClickListener { this@SinglePhotoLayout.photoOwner?.let { owner -> singleListener?.openUser(owner) } }

            // Only the owner of the photo may delete it
            if (id == selfId) {
                deleteButton.visibility = View.VISIBLE
                deleteButton.setOnClickListener { deletePhoto() }
            }

        }
    }

    /**
     * Called when the lookup fails with a KickcityException; the incognito string fills both the
     * avatar and the name.
     */
    override fun onUserLoadingError() {
        resources.getString(R.string.incognito).let {
            avatar.fitUser(it, null)
            name.text = it
        }
    }

    /**
     * Deletion happens only after the user confirms; choosing "no" just closes the dialog.
     */
    private fun deletePhoto() {
        AlertDialog.Builder(context)
                .setMessage(R.string.delete_photo_from_event_question)
                .setPositiveButton(R.string.yes) { _, _ -> presenter.deletePhoto(photoId) }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    override fun onPhotoDeleted() {
        // Only the host is told; the layout itself stays as it is.
        singleListener?.onPhotoDeleted()
    }

    override fun onPhotoDeleteError() {
        showShortToast(R.string.delete_photo_from_event_error, context)
    }

    override fun onNetworkProblems(throwable: Throwable) {
        // The throwable is not shown; the user sees only a generic network message.
        showShortToast(R.string.network_issue, context)
    }

    override fun onError(error: KickcityException) {
        showToastWithError(error, context)
    }

    /**
     * Implemented by the host to open a user's profile and to react to a deleted photo.
     */
    interface SinglePhotoCallback {
        fun openUser(user: User)
        fun onPhotoDeleted()
    }
}
