/*
 * Hosts the sign-in and registration screens as fragments in one container, starting at
 * InitialLoginFragment, and receives every child fragment's callbacks. Forward steps go through
 * switchToNext, an animated replace pushed onto the back stack. showProgress pushes a
 * DimLoadingFragment overlay that hideProgress removes by popping, so children hide progress
 * before asking for the next step. A finished login leads to MainActivity and a finished
 * registration to InitialSelectCategoriesActivity, each after resetNotificationToken.
 */
package com.elsalin.kickcity.kt.frontend.auth

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.elsalin.kickcity.R
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.frontend.auth.login.InitialLoginFragment
import com.elsalin.kickcity.kt.frontend.auth.login.LoginFragment
import com.elsalin.kickcity.kt.frontend.auth.login.ResetPasswordFragment
import com.elsalin.kickcity.kt.frontend.auth.register.CompleteRegistrationView
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationCallback
import com.elsalin.kickcity.kt.frontend.auth.register.FinishRegistrationFragment
import com.elsalin.kickcity.kt.frontend.auth.register.RegistrationFragment
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationFragment
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationView
import com.elsalin.kickcity.kt.frontend.categories.InitialSelectCategoriesActivity
import com.elsalin.kickcity.kt.frontend.main.MainActivity
import com.elsalin.kickcity.services.KickcityFirebaseHelperService
import com.elsalin.kickcity.ui.base.ActivityWithFragments
import com.elsalin.kickcity.ui.people.social_friends.SocialFriendsActivity
import com.elsalin.kickcity.ui.utils.KeyboardUtils
import com.elsalin.kickcity.ui.utils.replaceActivity
import com.elsalin.kickcity.ui.utils.fragments.DimLoadingFragment

class AuthActivity : ActivityWithFragments(), InitialLoginFragment.Callbacks, LoginFragment.Callbacks,
        ResetPasswordFragment.ResetPasswordFragmentCallback, CompleteRegistrationView, FinishRegistrationCallback,
        SocialRegistrationView {

    override fun getFragmentContainerRes(): Int = R.id.auth_activity_container
    override fun getContentViewRes(): Int = R.layout.activity_auth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragments, and adding again would stack a second InitialLoginFragment.
        if (savedInstanceState == null) {
            replace(InitialLoginFragment(), InitialLoginFragment::class.java.name)
        }
    }

    override fun onKickcityLoginRequested() {
        switchToNext(LoginFragment())
    }

    override fun onLoginFinished() {
        resetNotificationToken()

        replaceActivity(this, MainActivity::class.java)
    }

    /**
     * Back does nothing while the loading overlay or the finish-registration screen is in the back
     * stack, so neither can be backed out of. Otherwise default handling applies.
     */
    override fun onBackPressed() {
        when {
            isFragmentInBackstack<DimLoadingFragment>(DimLoadingFragment::class.java.name) -> {
            }

            isFragmentInBackstack<FinishRegistrationFragment>(FinishRegistrationFragment::class.java.name) -> {
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun showProgress() {

        // Hides the keyboard from the focused view, if there is one, before the overlay covers the
        // screen.
        currentFocus?.apply { KeyboardUtils.hideSoftKeyboard(this) }

        addFragmentWithBackstack(DimLoadingFragment(), DimLoadingFragment::class.java.name, null)
    }

    override fun hideProgress() {
        // Assumes the overlay is the top back-stack entry. Called at any other time, this pops the
        // last pushed screen instead.
        popBackstack()
    }

    override fun onNoAccountClicked() {
        switchToNext(RegistrationFragment())
    }

    /**
     * Each call is undone by one back press, which plays the pop animations.
     */
    private fun switchToNext(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit)
                .replace(fragmentContainerRes, fragment, fragment.javaClass.name)
                .addToBackStack(null)
                .commit()
    }

    override fun proceedWithSocialRegistration(socialUserInfo: SocialUserInfo) {
        switchToNext(SocialRegistrationFragment.newInstance(socialUserInfo))
    }

    override fun onRegistrationFinished() {
        switchToNext(FinishRegistrationFragment.newInstance())
    }

    override fun onAddFriendsFromSocialRequested(socialEnum: SocialEnum) {
        // startActivity, unlike replaceActivity, leaves this activity beneath, so back returns
        // here.
        startActivity(SocialFriendsActivity.getIntent(this, socialEnum))
    }

    override fun onNextStepRequested() {
        resetNotificationToken()

        replaceActivity(this, InitialSelectCategoriesActivity::class.java)
    }

    /**
     * Returns to the screen beneath the reset-password form.
     */
    override fun onPasswordReset() {
        popBackstack()
    }

    override fun onForgotPasswordClicked() {
        switchToNext(ResetPasswordFragment.newInstance())
    }

    private fun resetNotificationToken() {
        KickcityFirebaseHelperService.invalidate(this)
    }
}
