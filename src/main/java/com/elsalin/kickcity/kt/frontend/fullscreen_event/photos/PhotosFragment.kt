/*
 * Shows an event's photos in a staggered grid and lets the user add new ones, with a presenter
 * doing the loading and uploading and reporting back through the PhotosView callbacks. onCreate
 * fills the arguments, presenter and adapter, then onViewCreated sets up the list, binds the
 * presenter and starts the first load. Picking camera or gallery from the add-photo popup shows a
 * progress cell and hands the upload to the presenter. A success preloads the image and then
 * inserts it at the top. onDestroyView unbinds the presenter, and the host activity must implement
 * PhotosFragmentCallback.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.EventPhoto
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies.FullscreenEventModule
import com.elsalin.kickcity.kt.frontend.utils.GlideRequestListenerCallbacks
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import javax.inject.Inject

@FragmentWithArgs
class PhotosFragment : KotterknifeFragment(), PopupMenu.OnMenuItemClickListener, PhotosView {

    /**
     * Set by FragmentArgs.inject in onCreate, so nothing may read it before then.
     */
    @Arg lateinit var event: Event

    /**
     * Supplied by the application component extended with FullscreenEventModule in onCreate.
     */
    @Inject lateinit var presenter: PhotosPresenter

    val titleView: TextView by bindView(R.id.toolbar_title_tv)
    val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.photos_srl)
    val recyclerView: RecyclerView by bindView(R.id.photos_recycler_view)
    val errorView: TextView by bindView(R.id.no_photos_tv)
    val progressView: View by bindView(R.id.photos_progress_view)
    val addPhotoButton: View by bindView(R.id.toolbar_add_photo_button)
    /**
     * Created in onCreate rather than with the view, so onViewCreated attaches this same instance
     * each time.
     */
    lateinit var photosAdapter: PhotosAdapter

    override fun getLayoutResource(): Int = R.layout.fragment_photos

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The item click listener casts the activity to this callback, so the check is made up
        // front.
        AssertionsUtils.assertActivityImplementsInterface(activity, PhotosFragment.Companion.PhotosFragmentCallback::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments and injection must come before anything below that uses event or presenter.
        FragmentArgs.inject(this)
        KickcityApplication.getApplicationComponent(context).plus(FullscreenEventModule()).inject(this)

        photosAdapter = PhotosAdapter(context)
        // The !! operators throw if the tapped photo has a null id or userId.
        photosAdapter.setItemClickListener { photo ->
            (activity as PhotosFragment.Companion.PhotosFragmentCallback).showSinglePhotoScreen(photo.id!!, photo.userId!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView.text = getString(R.string.events_title, event.title)
        // Pull-to-refresh stays off, so refresh() is the only way a load starts.
        swipeRefreshLayout.isEnabled = false
        recyclerView.layoutManager = StaggeredGridLayoutManager(resources.getInteger(R.integer.photos_grid_span_count), StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = photosAdapter
        // Binding comes before refresh() so the presenter has a view to deliver the result to.
        presenter.onBindView(this)
        refresh()
    }

    fun refresh() {
        presenter.loadPhotosFromEvent(event.id)
        // The list and error text stay hidden while the spinner shows, until one of the presenter
        // callbacks below swaps them.
        recyclerView.visibility = View.INVISIBLE
        progressView.visibility = View.VISIBLE
        errorView.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        // Unbinding before super stops the presenter from calling into views that are being
        // released.
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    //---- Presenter methods

    override fun onPhotosLoaded(photos: List<EventPhoto>) {
        progressView.visibility = View.GONE
        // With an empty result only the no_photos text is shown, and the list stays invisible.
        if (photos.isEmpty()) {
            errorView.setText(R.string.no_photos)
            errorView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            recyclerView.layoutManager = StaggeredGridLayoutManager(resources.getInteger(R.integer.photos_grid_span_count), StaggeredGridLayoutManager.VERTICAL)
            recyclerView.adapter = photosAdapter
            photosAdapter.items = photos
        }
    }

    override fun onPhotoUploadedSuccessfully(photo: EventPhoto) {
        // The image is preloaded into Glide's cache before its cell appears. Both listener
        // branches clear the progress cell and insert the photo, so it is added even when the
        // preload fails.
        Glide.with(context)
                .load(photo.address)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : GlideRequestListenerCallbacks() {
                    override fun onReady() {
                        photosAdapter.setShowProgress(false)
                        photosAdapter.addToStart(photo)
                    }

                    override fun onError() {
                        photosAdapter.setShowProgress(false)
                        photosAdapter.addToStart(photo)
                    }
                })
                .preload()
    }

    override fun onUploadPhotoError() {
        updateViewGeneral()
        showShortToast(R.string.photo_upload_error, context)
    }

    override fun onUserDropPhotoUploading() {
        photosAdapter.setShowProgress(false)
    }

    /**
     * The spinner is hidden here and in onError, because either can arrive during the initial
     * load.
     */
    override fun onNetworkProblems(throwable: Throwable) {
        progressView.visibility = View.GONE
        updateViewGeneral()
        showShortToast(R.string.error_text, context)
    }

    override fun onError(error: KickcityException) {
        progressView.visibility = View.GONE
        updateViewGeneral()
        showToastWithError(error, context)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        var result = false
        // Both upload sources swap the error text for the list so the progress cell is visible.
        // Any other item leaves result false.
        if (item.itemId == R.id.menu_use_camera || item.itemId == R.id.menu_use_gallery) {
            photosAdapter.setShowProgress(true)
            errorView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
        when (item.itemId) {
            R.id.menu_use_camera -> {
                // Camera passes 0L and gallery passes 1L as the third argument.
                presenter.addPhotoForEvent(this, event.id, 0L)
                result = true
            }
            R.id.menu_use_gallery -> {
                presenter.addPhotoForEvent(this, event.id, 1L)
                result = true
            }
        }
        return result
    }

    /**
     * Clears the progress cell, then shows the error text when the adapter holds no items. For
     * example, a failed first upload on an event with no photos shows the error text again.
     */
    private fun updateViewGeneral() {
        photosAdapter.setShowProgress(false)
        if (photosAdapter.itemCount == 0) {
            errorView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            errorView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.toolbar_add_photo_button) fun onAddPhotoClicked() {
        // The popup is anchored to the toolbar button, and this fragment handles its item clicks
        // through onMenuItemClick.
        val pMenu = PopupMenu(context, addPhotoButton)
        pMenu.inflate(R.menu.menu_upload_photo)
        pMenu.setOnMenuItemClickListener(this)
        pMenu.show()
    }

    companion object {

        /**
         * The host activity implements this contract. Only showSinglePhotoScreen is called in this
         * fragment.
         */
        interface PhotosFragmentCallback {
            fun showSinglePhotoScreen(photoId: String, userId: String)
            fun hideSinglePhotoScreenAfterDeletion()
        }
    }
}
