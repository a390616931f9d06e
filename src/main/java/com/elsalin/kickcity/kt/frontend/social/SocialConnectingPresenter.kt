/*
 * Links the user's account to a social network on top of the parent social authorization
 * presenter. A public check call first asks the network's model whether it is already connected.
 * If it is, the model's user info goes straight into the connect step; otherwise the parent's
 * authorizeBy starts a login from the given activity or fragment. The overridden
 * subscribeOnAuthorization passes the social user info to the user model's connect call and
 * reports the outcome to the view only while one is bound.
 */
package com.elsalin.kickcity.kt.frontend.social

import android.app.Activity
import android.support.v4.app.Fragment
import android.util.Log

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.SocialModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel

import rx.Single

open class SocialConnectingPresenter<View : SocialConnectingView>(kickcityApplication: KickcityApplication,
                                                                  vkModel: VkModel,
                                                                  facebookModel: FacebookModel,
                                 protected val userModel: UserModel) : SocialAuthPresenter<View>(kickcityApplication, vkModel, facebookModel) {
    override fun subscribeOnAuthorization(login: Single<SocialUserInfo>, socialModel: SocialModel) {
        // Login is subscribed on the UI scheduler and the connect call is observed on the IO
        // scheduler; flatMapCompletable reduces the user info to a completion-only result.
        val connect = login.subscribeOn(config.uiScheduler)
                .observeOn(config.ioScheduler)
                .flatMapCompletable { userModel.connectAccountToSocial(it) }

        val completeCallback = { executeIfViewBounded { view -> view.onSocialConnectedToUser(socialModel.getNetwork()) } }

        // A KickcityException is logged and the view is still told the network is connected; any
        // other error is reported as an authorization failure.
        val errorCallback = { error: Throwable ->
            if (error is KickcityException) {
                Log.e("SOCIAL_CONNECTION", "Connection to ${socialModel.getNetwork()} failed.", error)
                executeIfViewBounded { view -> view.onSocialConnectedToUser(socialModel.getNetwork()) }
            } else
                executeIfViewBounded { view -> view.onSocialUserAuthorizationFailed(socialModel.getNetwork()) }
        }

        // Unsubscribing on unbind stops callbacks from reaching a view that is gone.
        connect.defaultSubscription(completeCallback, errorCallback).unsubscribeOnUnbindView()
    }

    // Links the account right away if the network is already connected, otherwise starts authorization
    private fun checkSocialConnection(socialEnum: SocialEnum, startConnection: () -> Unit) {
        val socialModel = getModel(socialEnum)

        // A failure of the connection check itself is reported as an authorization failure.
        socialModel.isConnected().defaultSubscription(
                onSuccess = {
                    executeIfViewBounded { view ->
                        if (it)
                            // When already connected, the model's stored user id stream goes
                            // through the same connect path, so no new login runs.
                            subscribeOnAuthorization(socialModel.getUserId(), socialModel)
                        else
                            startConnection()
                    }
                },

                onError = { executeIfViewBounded { view -> view.onSocialUserAuthorizationFailed(socialEnum) } })
                .unsubscribeOnUnbindView()
    }

    fun checkSocialConnection(socialEnum: SocialEnum, activity: Activity) {
        checkSocialConnection(socialEnum) { authorizeBy(socialEnum, activity) }
    }

    fun checkSocialConnection(socialEnum: SocialEnum, fragment: Fragment) {
        checkSocialConnection(socialEnum) { authorizeBy(socialEnum, fragment) }
    }
}
