/*
 * Presenter for the profile editing screen, built on the user model and an image picker model.
 * Loading, password and profile updates each get an Rx source from UserModel and pass it to
 * standardSubscription with the view method that receives the result. loadImage instead subscribes
 * directly and sends each outcome to the view through executeIfViewBounded.
 */
package com.elsalin.kickcity.ui.profile.edit

import android.app.Activity
import com.galleto.rx_paparazzo.entities.Response
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.UploadableUser
import com.elsalin.kickcity.kt.backend.models.RxPaparazzoModel
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter

class EditProfilePresenter(
    kickcityApplication: KickcityApplication,
    private val userModel: UserModel,
    private val rxPaparazzoModel: RxPaparazzoModel
) : BaseTokenPresenter<EditProfileView>(kickcityApplication) {

    fun loadUser() {
        val observable = userModel.userInfo
        standardSubscription(observable, EditProfileView::onUserLoaded)
    }

    fun updatePassword(oldPassword: String, newPassword: String) {
        val completable = userModel.updateUsersPassword(oldPassword, newPassword)
        standardSubscription(completable, EditProfileView::onPasswordUpdatedSuccessfully)
    }

    fun updateUser(uploadedUser: UploadableUser) {
        val single = userModel.updateUser(uploadedUser)
        standardSubscription(single, EditProfileView::onUserUpdated)

    }

    /**
     * T must be both an Activity and the view, because the same object is handed to takeImage and
     * is the view that receives the picked avatar.
     */
    fun <T> loadImage(target: T, imageSource: Long) where T : Activity, T : EditProfileView {
        // A result code other than RESULT_OK, such as a cancelled picker, and an error both end in
        // onAvatarChooseRefused, so the view never gets data from a failed pick.
        rxPaparazzoModel.takeImage(target, imageSource).subscribe({ response: Response<out Any, String> ->
            if (response.resultCode() == Activity.RESULT_OK) {
                executeIfViewBounded { it.onAvatarPicked(response.data())}
            } else
                executeIfViewBounded(EditProfileView::onAvatarChooseRefused)
        }, { _: Throwable ->
            executeIfViewBounded(EditProfileView::onAvatarChooseRefused)
        })

    }
}
