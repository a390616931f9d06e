/*
 * Callbacks the photos presenter calls with a loaded list, an uploaded photo, a dropped pick or a
 * failed upload.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos

import com.elsalin.kickcity.kt.backend.entities.EventPhoto
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface PhotosView : ErrorHandlingView {
    fun onPhotosLoaded(photos: List<EventPhoto>)

    fun onPhotoUploadedSuccessfully(photo: EventPhoto)

    fun onUserDropPhotoUploading()

    fun onUploadPhotoError()
}
