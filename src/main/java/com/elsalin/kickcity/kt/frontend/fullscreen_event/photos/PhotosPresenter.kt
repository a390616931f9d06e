/*
 * Loads an event's photos and adds new ones, reporting results to a bound PhotosView. Adding a
 * photo is one chain: take an image from the given source, turn a non-OK result into
 * UserNotPickedImageError, upload the image data on the io scheduler, then attach the returned
 * file id to the event with a freshly fetched access token. Outcomes reach the view only through
 * executeIfViewBounded or handleErrorIfViewBound.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos

import android.app.Activity
import android.support.v4.app.Fragment
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.FileUploadModel
import com.elsalin.kickcity.kt.backend.models.RxPaparazzoModel
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter
import rx.Single

class PhotosPresenter(kickcityApplication: KickcityApplication,
                      private val fileUploadModel: FileUploadModel,
                      private val rxPaparazzoModel: RxPaparazzoModel): BaseTokenPresenter<PhotosView>(kickcityApplication) {

    fun loadPhotosFromEvent(eventId: String) {

        // The access token is fetched first and the photo list request runs with it, so that
        // request never starts without a token.
        val request = tokenStorageModel.fetchAccessToken()
                .flatMap { authToken -> apiNewDbClient.getPhotosByEvent(eventId, authToken)  }

        unsubscribeOnUnbindView(
                standardSubscription(
                        request,
                        PhotosView::onPhotosLoaded
                )
        )
    }

    fun addPhotoForEvent(context: Fragment, eventId: String, imageSource: Long) {
        val request = rxPaparazzoModel.takeImage(context, imageSource)
                .flatMap { response ->
                    if(response.resultCode() != Activity.RESULT_OK){
                        // A cancelled or failed pick becomes this marker error, which the error
                        // handler below tells apart from upload failures.
                        Single.error<String>(UserNotPickedImageError())
                    } else {
                        Single.just(response.data())
                    }
                }
                .observeOn(config.ioScheduler)
                .flatMap {imageUrl ->  fileUploadModel.uploadImage(imageUrl)  }
                .flatMap {fileId -> tokenStorageModel.fetchAccessToken().flatMap { authToken ->
                    apiNewDbClient.attachPhotoToEvent(fileId, eventId, accessToken = authToken)
                } }

        // The attach result is split into photo and success, and a true success flag with a null
        // photo is still reported as an upload error.
        defaultSubscription(
                request,
                {(photo, success) -> if(success && photo != null){
                    executeIfViewBounded { view -> view.onPhotoUploadedSuccessfully(photo) }
                } else {
                    executeIfViewBounded(PhotosView::onUploadPhotoError)
                }},
                {t -> if(t is UserNotPickedImageError){
                    executeIfViewBounded { it.onUserDropPhotoUploading() }
                } else {
                    handleErrorIfViewBound(t)
                }}
        )
    }

    companion object {
        class UserNotPickedImageError: Throwable()
    }
}
