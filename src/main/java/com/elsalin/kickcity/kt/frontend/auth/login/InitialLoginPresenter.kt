/*
 * Logs a user in with a SocialUserInfo and reports the outcome to a bound SocialLoginView.
 * loginBySocial starts authorization through AuthModel and wraps it in defaultSubscription. It
 * registers that subscription to be dropped when the view unbinds. Success calls
 * onLoginSuccessful, and any failure goes to handleLoginErrorIfViewBound, so both outcomes reach
 * the view only while one is bound.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.entities.exceptions.UserNotFoundException
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.frontend.social.SocialAuthPresenter

class InitialLoginPresenter(kickcityApplication: KickcityApplication, private val authModel: AuthModel,
                            vkModel: VkModel, facebookModel: FacebookModel) : SocialAuthPresenter<SocialLoginView>(
        kickcityApplication, vkModel, facebookModel) {

    fun loginBySocial(socialUserInfo: SocialUserInfo) {
        val observable = authModel.authorizeBySocialNetwork(socialUserInfo)
        unsubscribeOnUnbindView(
                defaultSubscription(
                        observable,
                        { executeIfViewBounded { executeIfViewBounded { view -> view.onLoginSuccessful() } } },
                        { throwable -> handleLoginErrorIfViewBound(throwable, socialUserInfo) }
                )
        )
    }

    /**
     * Checks run in order: a UserNotFoundException hands the same socialUserInfo back to the view,
     * any other KickcityException goes to onError, and everything else is reported as a network
     * problem. Nothing happens if no view is bound.
     */
    fun handleLoginErrorIfViewBound(e: Throwable, socialUserInfo: SocialUserInfo) {
        executeIfViewBounded { view ->
            if (e is UserNotFoundException) {
                view.onSocialUserNotFound(socialUserInfo)
            } else if (e is KickcityException) {
                view.onError(e)
            } else {
                view.onNetworkProblems(e)
            }
        }
    }
}
