/*
 * Shows an email and password login form and checks the input locally before handing it to
 * LoginPresenter, which answers through the EmailLoginView methods. Progress is shown before the
 * request, and every result callback hides it. The host activity is expected to implement
 * Callbacks and SocialRegistrationView, and navigation and the finished login go through Callbacks
 * casts. The presenter is injected in onCreate, bound in onViewCreated and unbound in
 * onDestroyView, so it only talks to the fragment while its views exist.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.util.Log
import android.view.View
import android.widget.EditText
import butterknife.OnClick
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.backend.utils.isEmail
import com.elsalin.kickcity.kt.frontend.auth.FragmentWithProgress
import com.elsalin.kickcity.kt.frontend.auth.register.SocialRegistrationView
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.utils.ShowProgressCallback
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import com.elsalin.kickcity.ui.utils.listeners.BaseTextWatcher
import javax.inject.Inject

class LoginFragment : FragmentWithProgress(), EmailLoginView {

    @Inject
    internal lateinit var presenter: LoginPresenter

    internal val emailLayout: TextInputLayout by bindView(R.id.email_layout)
    internal val emailFieldView: EditText by bindView(R.id.email_field)
    internal val passwordLayout: TextInputLayout by bindView(R.id.password_layout)
    internal val passwordFieldView: EditText by bindView(R.id.password_field)
    internal val invalidCombinationErrorView: View by bindView(R.id.invalid_combination_error)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Names the interfaces the host activity must implement; the casts to Callbacks later in
        // this class rely on the first one.
        AssertionsUtils.assertActivityImplementsInterface(
                activity,
                LoginFragment.Callbacks::class.java
        )
        AssertionsUtils.assertActivityImplementsInterface(
                activity,
                SocialRegistrationView::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, before onViewCreated reads the lateinit presenter; reading
        // it earlier would throw UninitializedPropertyAccessException.
        KickcityApplication.getApplicationComponent(context)
                .plus(LoginFragmentModule())
                .inject(this)
    }

    override fun getLayoutResource() = R.layout.fragment_co_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding after super means the views reached through bindView exist before the presenter
        // can call back.
        presenter.onBindView(this)
        setInputListeners()
    }

    override fun onDestroyView() {
        // Unbinding before super stops presenter results from touching views that are being torn
        // down.
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    override fun onLoginSuccessful() {
        hideProgress()
        (activity as LoginFragment.Callbacks).onLoginFinished()
    }

    override fun onNetworkProblems(throwable: Throwable) {
        Log.e(LoginFragment.TAG, "Network problems", throwable)
        hideProgress()
        showShortToast(R.string.network_problems_please_try_again, context)
    }

    /**
     * The invalid-combination message is shown as a toast here; invalidCombinationErrorView is
     * only hidden by the text listeners, never shown in this class.
     */
    override fun onUserNotFoundException() {
        Log.e(LoginFragment.TAG, "User not found")
        hideProgress()
        showShortToast(R.string.kickcity_login_invalid_combination, context)
    }

    override fun onError(error: KickcityException) {
        hideProgress()
        showToastWithError(error, context)
    }

    @OnClick(R.id.log_in_btn)
    internal fun onLoginButtonClicked() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        val email = emailFieldView.text.toString().trim()
        val password = passwordFieldView.text.toString().trim()
        // Only the first failing check sets an error. With an empty email and an empty password,
        // only the email error appears, and the request is sent only when all three checks pass.
        if (email.isEmpty()) {
            emailLayout.error = getString(R.string.registration_email_is_required_error)
        } else if (!isEmail(email)) {
            emailLayout.error = getString(R.string.registration_email_invalid_format)
        } else if (password.isEmpty()) {
            passwordLayout.error = getString(R.string.password_required)
        } else {
            showProgress()
            presenter.login(email, password)
        }
    }

    /**
     * Any edit to a field hides the shared combination error and clears that field's own error.
     * The other field's error stays until that field changes.
     */
    private fun setInputListeners() {
        emailFieldView.addTextChangedListener(object : BaseTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                invalidCombinationErrorView.visibility = View.INVISIBLE
                emailLayout.isErrorEnabled = false
            }
        })

        passwordFieldView.addTextChangedListener(object : BaseTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                invalidCombinationErrorView.visibility = View.INVISIBLE
                passwordLayout.isErrorEnabled = false
            }
        })
    }


    @OnClick(R.id.new_account_btn)
    internal fun onNoAccountButtonClicked() {
        (activity as LoginFragment.Callbacks).onNoAccountClicked()
    }

    @OnClick(R.id.forgot_pasword_btn)
    internal fun onForgotPasswordClicked() {
        (activity as LoginFragment.Callbacks).onForgotPasswordClicked()
    }

    companion object {

        /**
         * Log tag used by the error paths.
         */
        private val TAG = "LOGIN"
    }

    /**
     * Contract the host activity fulfils. It also carries ShowProgressCallback.
     */
    interface Callbacks : ShowProgressCallback {

        fun onLoginFinished()

        fun onNoAccountClicked()

        fun onForgotPasswordClicked()
    }
}
