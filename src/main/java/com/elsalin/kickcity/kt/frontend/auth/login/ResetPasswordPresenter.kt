/*
 * Sends a password reset request for an email address through AuthModel and reports the outcome to
 * a bound ResetPasswordView. Completion calls onPasswordReset, and failures go to the shared
 * handleErrorIfViewBound.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.frontend.auth.KickcityAuthPresenter
import com.elsalin.kickcity.kt.frontend.presenters.handleErrorIfViewBound

class ResetPasswordPresenter(
        kickcityApplication: KickcityApplication,
        authModel: AuthModel,
        vkModel: VkModel,
        facebookModel: FacebookModel
) : KickcityAuthPresenter<ResetPasswordView>(kickcityApplication, authModel, vkModel, facebookModel) {

    /**
     * The completion callback reaches the view only through executeIfViewBounded.
     */
    fun resetPassword(email: String) {
        authModel.restorePassword(email)
                .defaultSubscription(
                        onComplete = { executeIfViewBounded { it.onPasswordReset() } },
                        onError = { handleErrorIfViewBound(it) }
                )
    }

}
