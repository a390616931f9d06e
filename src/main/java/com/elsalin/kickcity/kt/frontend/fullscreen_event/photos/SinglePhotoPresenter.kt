/*
 * Loads a photo owner's profile and deletes photos on behalf of a SinglePhotoView. Each request
 * first fetches an access token, then calls the API client with it, and passes its result back
 * only while a view is bound. Every subscription is cancelled when the view unbinds.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.EventPhotoAction
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter

class SinglePhotoPresenter(kickcityApplication: KickcityApplication, private val userModel: UserModel) : BaseTokenPresenter<SinglePhotoView>(kickcityApplication) {
    fun loadUser(userId: String) {
        // zipWith pairs the fetched user with the current user's id and emits once both are ready;
        // for example, user id "a" with self id "a" makes the layout show the delete button.
        defaultSubscription(tokenStorageModel.fetchAccessToken()
                .flatMap { accessToken -> apiNewDbClient.getUserInfo(userId, accessToken) }
                .zipWith(userModel.getCurrentUser().map(User::id), { user, selfId -> Pair(user, selfId) }),
                { responseData -> executeIfViewBounded { self -> self.onUserLoaded(responseData.component1(), responseData.component2()) } }
        ) { error ->
            if (error is KickcityException) {
                // A KickcityException counts as a failed lookup; any other error is reported as a
                // network problem.
                executeIfViewBounded { obj -> obj.onUserLoadingError() }
            } else {
                executeIfViewBounded { view -> view.onNetworkProblems(error) }
            }
        }.unsubscribeOnUnbindView()
    }

    fun deletePhoto(photoId: String) {
        defaultSubscription(tokenStorageModel.fetchAccessToken()
                .flatMap { accessToken -> apiNewDbClient.deletePhotoFromEvent(photoId, accessToken) }
        , { eventPhotoAction: EventPhotoAction ->
            executeIfViewBounded { self: SinglePhotoView ->
                eventPhotoAction.let { (_, success) ->
                    if (success) {
                        self.onPhotoDeleted()
                    } else {
                        self.onPhotoDeleteError()
                    }
                }
            }
        }, standardErrorHandler()).unsubscribeOnUnbindView()
    }
}
