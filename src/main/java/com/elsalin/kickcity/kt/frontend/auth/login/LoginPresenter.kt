/*
 * Runs email login for a bound EmailLoginView. login sends the credentials to AuthModel and ties
 * the subscription to the view's binding. Results reach the view only through
 * executeIfViewBounded, and failures are sorted into user-not-found, app errors or network
 * problems.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.entities.exceptions.UserNotFoundException
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.frontend.auth.KickcityAuthPresenter

class LoginPresenter(
        kickcityApplication: KickcityApplication,
        authModel: AuthModel,
        vkModel: VkModel,
        facebookModel: FacebookModel
) : KickcityAuthPresenter<EmailLoginView>(kickcityApplication, authModel, vkModel, facebookModel) {

    fun login(login: String, password: String) {
        // The subscription is kept so that it can be released when the view unbinds.
        val subscription = authModel.authorizeByEmail(login, password)
                .defaultSubscription(
                        onComplete = { executeIfViewBounded { it.onLoginSuccessful() } },
                        onError = { handleLoginErrorIfViewBound(it) }
                )
        unsubscribeOnUnbindView(subscription)
    }

    fun handleLoginErrorIfViewBound(error: Throwable) {
        executeIfViewBounded {
            // UserNotFoundException is matched before KickcityException, so if it is also a
            // KickcityException it still gets its own callback. Any other throwable is reported as
            // a network problem.
            when (error) {
                is UserNotFoundException -> it.onUserNotFoundException()
                is KickcityException -> it.onError(error)
                else -> it.onNetworkProblems(error)
            }
        }
    }

}
