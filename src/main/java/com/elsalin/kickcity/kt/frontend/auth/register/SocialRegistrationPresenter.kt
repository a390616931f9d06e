/*
 * Finishes a social-network registration by creating the account with the chosen username. It then
 * tries to copy profile fields from the social network in a separate, best-effort chain. Outcomes
 * reach the bound RegistrationFlowView: success once account creation completes, and errors sorted
 * by handleErrorIfViewBound into a username conflict, an app-specific error or another failure.
 * The constructor passes its other dependencies on to KickcityAuthPresenter.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import android.util.Log
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.entities.exceptions.UsernameAlreadyExistsException
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.backend.models.RostikModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.frontend.auth.KickcityAuthPresenter

class SocialRegistrationPresenter(kickcityApplication: KickcityApplication,
                                  authModel: AuthModel,
                                  vkModel: VkModel,
                                  facebookModel: FacebookModel,
                                  private val rostikModel: RostikModel)
    : KickcityAuthPresenter<RegistrationFlowView>(kickcityApplication, authModel, vkModel, facebookModel) {

    /**
     * The profile fill starts from doOnCompleted, so it runs once account creation completes. Its
     * errors never reach the outer error handler, so a failed fill still ends in
     * onRegistrationSuccessful.
     */
    fun finishSocialRegistration(socialUserInfo: SocialUserInfo,
                                 username: String)
            = defaultSubscription(
            authModel.createUserBySocial(socialUserInfo, username)
            // case of social registration, fill user with data from social network
            .doOnCompleted {
                // The fetched fields go to rostikModel.fillUserFromSocial on config.ioScheduler.
                // Only success gets its own log line, because onErrorComplete turns a failure into
                // completion after doOnError has logged it.
                defaultSubscription(
                    getSocialModel(socialUserInfo.socialEnum)
                            .getUserFields().subscribeIO()
                            // filling from social network is not crucial if it failed,
                            // so the error is logged and completed
                            .observeOn(config.ioScheduler)
                            .flatMapCompletable { rostikModel.fillUserFromSocial(it) }
                            .doOnError { Log.e(SocialRegistrationFragment.LOG_TAG, "Can't fill user data", it) }
                            .onErrorComplete(),
                        {
                            Log.i(SocialRegistrationFragment.LOG_TAG, "User data filled")
                        }, {}
                )
            },
            { executeIfViewBounded { it.onRegistrationSuccessful() } },
            { handleErrorIfViewBound(it) }
    )

    fun handleErrorIfViewBound(error: Throwable) {
        executeIfViewBounded {
            // UsernameAlreadyExistsException is tested before KickcityException, so if it is a
            // subtype, the specific callback wins. Any other throwable, whatever its cause, goes
            // to onNetworkProblems.
            if (error is UsernameAlreadyExistsException) it.onUsernameAlreadyExistError()
            else if (error is KickcityException) it.onError(error)
            else it.onNetworkProblems(error)
        }
    }
}
