package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos

import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

/**
 * View that displays single photo.
 */

interface SinglePhotoView : ErrorHandlingView {
    /**
     * Called when the photo has been deleted.
     */
    fun onPhotoDeleted()

    /**
     * Called when view could not delete photo.
     */
    fun onPhotoDeleteError()

    /**
     * Called when the user has been loaded.
     */
    fun onUserLoaded(user: User, photoUrl: String)

    /**
     * Called when error with getting user occurred.
     */
    fun onUserLoadingError()
}
