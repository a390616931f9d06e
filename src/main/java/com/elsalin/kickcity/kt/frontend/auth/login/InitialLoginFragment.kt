/*
 * Shows the first sign-in screen with social and Kickcity buttons, and binds an injected
 * InitialLoginPresenter for the life of its view. A social tap goes to the presenter's
 * authorizeBy. A successful social authorization shows progress and logs in with that identity.
 * That ends in onLoginSuccessful, onSocialUserNotFound or onError, each of which hides progress
 * before reporting. The host activity must implement Callbacks, SocialRegistrationView and
 * ShowProgressCallback. Results from social sign-in activities return to the presenter through
 * onActivityResult.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import butterknife.OnClick
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.auth.FragmentWithProgress
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationView
import com.elsalin.kickcity.kt.frontend.social.AuthorizeBySocialView
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import javax.inject.Inject

class InitialLoginFragment : FragmentWithProgress(), SocialLoginView, AuthorizeBySocialView {

    interface Callbacks {
        fun onLoginFinished()
        fun onKickcityLoginRequested()
    }

    @Inject
    lateinit var presenter: InitialLoginPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at attach if the host lacks these interfaces, since later code casts activity to
        // them without checks.
        AssertionsUtils.assertActivityImplementsInterface(activity, Callbacks::class.java)
        AssertionsUtils.assertActivityImplementsInterface(activity, SocialRegistrationView::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens here so the presenter is ready before onViewCreated binds it.
        KickcityApplication.getApplicationComponent(context)
                .plus(InitialLoginFragmentModule())
                .inject(this)
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_initial_login
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onBindView(this)
        // The view is bound first so presenter callbacks have a target. logout then runs each time
        // this screen's view is created.
        presenter.logout()

        showButtons(view)
    }

    private fun showButtons(view: View) {
        // For example, if presenter.isEnabled(SocialEnum.facebook) is false, fb_auth_button
        // becomes GONE. The Kickcity button is not in BUTTONS and keeps its layout visibility.
        BUTTONS.forEach { (network, id) -> view.findViewById<View>(id).visibility = if (presenter.isEnabled(network)) View.VISIBLE else View.GONE }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        presenter.onSocialActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Unbinds before teardown so the presenter does not call into a destroyed view.
        presenter.onUnbindView(this)

        super.onDestroyView()
    }

    override fun onLoginSuccessful() {
        hideProgress()
        (activity as Callbacks).onLoginFinished()
    }

    override fun onNetworkProblems(throwable: Throwable) {
        Log.e(TAG, "Network problems", throwable)

        hideProgress()

        showShortToast(R.string.error_network_problems, context)
    }

    /**
     * Only logs, because progress is not shown on this path: showProgress runs only after
     * authorization succeeds.
     */
    override fun onSocialUserAuthorizationFailed(socialEnum: SocialEnum) {
        Log.e(TAG, "AUTHORIZATION FAILED: $socialEnum")
    }

    override fun onSocialUserAuthorized(socialUserInfo: SocialUserInfo) {
        showProgress()

        presenter.loginBySocial(socialUserInfo)
    }

    override fun onSocialUserNotFound(socialUserInfo: SocialUserInfo) {
        Log.e(TAG, "Social user not found")

        // Progress is hidden before the host pushes the registration screen, because hiding pops
        // the back stack.
        hideProgress()

        (activity as SocialRegistrationView).proceedWithSocialRegistration(socialUserInfo)
    }

    override fun onError(error: KickcityException) {
        hideProgress()

        showToastWithError(error, context)
    }

    @OnClick(R.id.vk_auth_button) internal fun onVkAuthClicked() {
        presenter.authorizeBy(SocialEnum.vk, this)
    }

    @OnClick(R.id.fb_auth_button) internal fun onFBAuthClicked() {
        presenter.authorizeBy(SocialEnum.facebook, this)
    }

    @OnClick(R.id.kickcity_auth_button) internal fun onKickcityAuthClicked() {
        (activity as Callbacks).onKickcityLoginRequested()
    }

    companion object {

        private val TAG = "LOGIN"
        private val BUTTONS = listOf(
                SocialEnum.vk to R.id.vk_auth_button,
                SocialEnum.facebook to R.id.fb_auth_button
        )
    }
}
