/*
 * Presenter that checks the user's session for a BaseActivityView. Each method subscribes through
 * defaultSubscription to an AuthModel or UserModel call and passes the result to the view inside
 * executeIfViewBounded, so nothing reaches a view that is no longer bound. All three methods share
 * handleTokenError for failures. checkToken and getUserId register their subscriptions with
 * unsubscribeOnUnbindView.
 */
package com.elsalin.kickcity.ui.base

import android.util.Log

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.frontend.presenters.BasePresenter

import javax.inject.Inject

class BaseActivityPresenter @Inject
constructor(
        kickcityApplication: KickcityApplication,
        private val authModel: AuthModel,
        private val userModel: UserModel
) : BasePresenter<BaseActivityView>(kickcityApplication) {

    fun checkToken() {
        unsubscribeOnUnbindView(
                defaultSubscription(authModel.connectToApi(), { executeIfViewBounded { it.onTokenValid() } }, ::handleTokenError))
    }

    fun getUserId() {

        unsubscribeOnUnbindView(defaultSubscription<User>(userModel.getCurrentUser(), { res -> executeIfViewBounded { view -> view.onUserGot(res) } }, ::handleTokenError))
    }

    fun logOut() {

        // A successful logout is reported as onTokenInvalid, so the view handles it the same way
        // as an expired session.
        defaultSubscription(authModel.logOut(), { executeIfViewBounded { view -> view.onTokenInvalid() } }, ::handleTokenError)

    }


    // Any KickcityException counts as an invalid token and sends the view to onTokenInvalid. Every
    // other Throwable, for example an I/O failure, is shown as onNetworkError.
    protected fun handleTokenError(error: Throwable) {
        executeIfViewBounded { view ->
            if (error is KickcityException) {
                Log.e("BASE", "TOKEN_INVALID")
                view.onTokenInvalid()
            } else {
                view.onNetworkError()
            }
        }
    }
}
