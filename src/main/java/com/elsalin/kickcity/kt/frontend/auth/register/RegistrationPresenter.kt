/*
 * Presenter for email registration. register asks AuthModel to create a user by email, and on
 * success it tells the bound view that registration succeeded. Any failure goes to
 * handleErrorIfViewBound, which maps the error type to a view callback. When no view is bound,
 * nothing happens.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.entities.exceptions.UserAlreadyExistsException
import com.elsalin.kickcity.base.entities.exceptions.UsernameAlreadyExistsException
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.frontend.auth.KickcityAuthPresenter

class RegistrationPresenter(
        kickcityApplication: KickcityApplication,
        authModel: AuthModel,
        vkModel: VkModel,
        facebookModel: FacebookModel
) : KickcityAuthPresenter<RegistrationFragment>(
        kickcityApplication, authModel, vkModel, facebookModel) {

    /**
     * The arguments reach createUserByEmail in the order email, password, username, which matches
     * how RegistrationFragment calls this method.
     */
    fun register(email: String, password: String, username: String) = unsubscribeOnUnbindView(
            authModel.createUserByEmail(email, password, username).defaultSubscription({
                executeIfViewBounded { it.onRegistrationSuccessful() }
            }, { error -> handleErrorIfViewBound(error) }))

    fun handleErrorIfViewBound(error: Throwable) {
        executeIfViewBounded {
            // The branches are checked top down, so both already-exists exceptions get their own
            // callbacks before the general KickcityException branch. Any other Throwable is
            // reported as a network problem.
            when (error) {
                is UserAlreadyExistsException -> it.onUserAlreadyExistError()
                is UsernameAlreadyExistsException -> it.onUsernameAlreadyExistError()
                is KickcityException -> it.onError(error)
                else -> it.onNetworkProblems(error)
            }
        }
    }

}
