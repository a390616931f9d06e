/*
 * Routes social login through one of two models, chosen by SocialEnum. authorizeBy starts the
 * chosen model's login from a fragment or activity. The host then passes its activity result to
 * onSocialActivityResult, which picks the model that owns the request code, subscribes to that
 * model's login info, and forwards the result to it. Success and failure reach the view only
 * through executeIfViewBounded, and every subscription is registered with unsubscribeOnUnbindView.
 */
package com.elsalin.kickcity.kt.frontend.social

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.SocialModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.frontend.presenters.BasePresenter

import rx.Completable
import rx.Single

open class SocialAuthPresenter<View : AuthorizeBySocialView>(kickcityApplication: KickcityApplication,
                                                                protected val vkModel: VkModel,
                                                                protected val facebookModel: FacebookModel)
    : BasePresenter<View>(kickcityApplication) {


    /**
     * Every network other than vk falls back to facebookModel.
     */
    protected fun getModel(socialEnum: SocialEnum): SocialModel {
        return when (socialEnum) {
            SocialEnum.vk -> vkModel
            else -> facebookModel
        }
    }

    fun isEnabled(socialEnum: SocialEnum): Boolean {
        val model = getModel(socialEnum)
        return model.isEnabled()
    }

    fun logout() {
        // With andThen, the Facebook logout starts only after the VK logout completes, and it is
        // skipped if the VK logout errors.
        val logout = vkModel.logout().andThen(facebookModel.logout())
        doLogout(logout)
    }

    private fun doLogout(logout: Completable) {
        unsubscribeOnUnbindView(defaultSubscription(logout, {}, {}))
    }

    /**
     * Returns a handler instead of handling the error here, so the handler can carry socialEnum.
     * The Throwable itself is discarded, and only the network is reported.
     */
    protected fun handleSocialAuthError(socialEnum: SocialEnum): (Throwable) -> Unit {
        return {
            executeIfViewBounded { view ->
                view.onSocialUserAuthorizationFailed(socialEnum)
            }
        }
    }

    fun authorizeBy(socialEnum: SocialEnum, fragment: Fragment) {
        val socialModel = getModel(socialEnum)
        socialModel.startLogin(fragment)
    }

    fun authorizeBy(socialEnum: SocialEnum, activity: Activity) {
        val socialModel = getModel(socialEnum)
        socialModel.startLogin(activity)
    }

    open fun subscribeOnAuthorization(login: Single<SocialUserInfo>, socialModel: SocialModel) {
        unsubscribeOnUnbindView(defaultSubscription(login,
                { res -> executeIfViewBounded { view -> view.onSocialUserAuthorized(res) } },
                handleSocialAuthError(socialModel.getNetwork())))
    }

    // Subscribes to the login info of the model owning this request code, then hands it the result
    fun onSocialActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook is checked first, so it wins if both models claim the code. If neither does,
        // model is null and the result is ignored.
        val model = listOf<SocialModel>(facebookModel, vkModel)
                .filter { it.isRequestCode(requestCode) }.firstOrNull()

        model?.let {
            subscribeOnAuthorization(it.fetchLoginInfo(), it)
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

}
