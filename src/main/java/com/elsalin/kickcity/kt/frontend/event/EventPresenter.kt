/*
 * Drives the event editing screen: it answers view requests for categories, cover images, place
 * picking and the current user, and it uploads new or changed events. Results reach the view only
 * through executeIfViewBounded, so nothing is delivered while no view is bound. Creating and
 * updating share one chain: fetch the access token, upload the cover from event.coverUri, then
 * send the event with the returned cover id and that token. A failure at any step of that chain
 * reaches the single error callback, so the view gets the same error whichever step failed.
 */
package com.elsalin.kickcity.kt.frontend.event

import android.app.Activity
import android.support.v4.app.Fragment
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.FileUploadModel
import com.elsalin.kickcity.base.models.LocationModel
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.api.createEventHelper
import com.elsalin.kickcity.kt.backend.api.updateUploadedEventHelper
import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.kt.backend.entities.CityEnum
import com.elsalin.kickcity.kt.backend.entities.UploadableEvent
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.models.RxPaparazzoModel
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter

class EventPresenter(kickcityApplication: KickcityApplication,
                     private val fileUploadModel: FileUploadModel,
                     private val locationModel: LocationModel,
                     private val userModel: UserModel,
                     private val rxPaparazzoModel: RxPaparazzoModel)
    : BaseTokenPresenter<EventView>(kickcityApplication) {

    /**
     * Offers every Category constant, in declaration order, as the selectable list, without any
     * remote call.
     */
    internal fun loadCategories() {
        executeIfViewBounded {
            it.onCategoriesLoaded(Category.values().toList())
        }
    }

    /**
     * The target must be both a Fragment and an EventView so the picker can be started from it.
     * Any result code other than RESULT_OK, and any stream error, is reported to the view as a
     * cancelled pick.
     */
    internal fun <T> loadImage(target: T, source: Long) where T : Fragment, T : EventView {
        rxPaparazzoModel.takeImage(target, source)
            .subscribe({ response ->
                if (response.resultCode() != Activity.RESULT_OK) {
                    this@EventPresenter.executeIfViewBounded{ it.onUserCancelledImagePickError() }
                } else {
                    this@EventPresenter.executeIfViewBounded{ it.onImagePicked(response.data()) }
                }

            }, { this@EventPresenter.executeIfViewBounded{ it.onUserCancelledImagePickError() } })
    }

    /**
     * The place picker opens only when permission is granted, and a refusal is ignored without
     * telling the view. The subscription is released on unbind so a late answer is not delivered.
     */
    internal fun onPlacePickerInvoked() {
        val activeSubscription = standardSubscription(
            locationModel.requestLocationPermissions()) { view, granted ->
                if(granted) view.showPlacePicker()
            }
        unsubscribeOnUnbindView(activeSubscription)
    }

    internal fun prepareForUpload() {
        val activeSubscription = defaultSubscription(
                userModel.getCurrentUser(), { res ->
                executeIfViewBounded {
                    // The result is cast to User, and a user whose city is null is treated as
                    // being in SAINT_PETERSBURG.
                    val user = res as User
                    it.onReadyForUpload(user, user.city ?: CityEnum.SAINT_PETERSBURG)
                }
            }, { executeIfViewBounded(EventView::onEventCreationError) })
        unsubscribeOnUnbindView(activeSubscription)
    }

    internal fun createNewEvent(event: UploadableEvent) {
        // The token and the uploaded cover id are both needed by createEventHelper, so the upload
        // runs inside the token step and the request inside the upload step.
        val single = tokenStorageModel
                            .fetchAccessToken()
                            .flatMap { token ->
                                fileUploadModel.uploadImage(event.coverUri)
                                    .flatMap { coverId ->
                                        apiNewDbClient.createEventHelper(
                                                event,
                                                coverId,
                                                token
                                        )
                                    }
                            }

        defaultSubscription(single, { created ->
            executeIfViewBounded { it.onEventSuccessfullyCreated(created) }
        }, { executeIfViewBounded(EventView::onEventCreationError) })

    }

    /**
     * Uses the same chain as createNewEvent, but passes oldEventId along to
     * updateUploadedEventHelper and reports failures through onEventUpdatingError.
     */
    internal fun updateEvent(oldEventId: String, event: UploadableEvent) {
        val single = tokenStorageModel
            .fetchAccessToken()
            .flatMap { token ->
                fileUploadModel.uploadImage(event.coverUri)
                    .flatMap { coverId ->
                        apiNewDbClient.updateUploadedEventHelper(
                            oldEventId,
                            event,
                            coverId,
                            token
                        )
                    }
            }

        defaultSubscription(single, { updated ->
            executeIfViewBounded { it.onEventSuccessfullyUpdated(updated) }
        }, { executeIfViewBounded(EventView::onEventUpdatingError) })
    }
}
