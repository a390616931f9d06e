/*
 * Screen that asks for an email address and requests a password reset. The input is checked on the
 * device first, and only a non-empty, well-formed address reaches ResetPasswordPresenter. A
 * progress indicator stays up until the presenter calls back through ResetPasswordView. The
 * fragment binds to the presenter in onViewCreated and unbinds in onDestroyView. On success it
 * hands control to the host activity, which must implement ResetPasswordFragmentCallback.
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
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.utils.showLongToast
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import com.elsalin.kickcity.ui.utils.listeners.BaseTextWatcher

import javax.inject.Inject

class ResetPasswordFragment : FragmentWithProgress(), ResetPasswordView {
    @Inject lateinit var presenter: ResetPasswordPresenter

    internal val emailLayout: TextInputLayout by bindView(R.id.emailLayout)
    internal val emailView: EditText by bindView(R.id.email)

    override fun getLayoutResource(): Int = R.layout.fragment_reset_password

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks early that the host activity implements ResetPasswordFragmentCallback, which
        // onPasswordReset later casts to without a check.
        AssertionsUtils.assertActivityImplementsInterface(activity, ResetPasswordFragmentCallback::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before onViewCreated uses the presenter, and a fresh
        // subcomponent is built from ResetPasswordModule each time.
        KickcityApplication.getApplicationComponent(context)
                .plus(ResetPasswordModule())
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding here and unbinding in onDestroyView ties the presenter's callbacks to the
        // lifetime of the bound views.
        presenter.onBindView(this)
        setInputListeners()
    }

    override fun onDestroyView() {
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    @OnClick(R.id.resetPassword)
    internal fun onResetPasswordClick() {
        val email = emailView.text.toString()
        // An empty or malformed address shows an error on the layout and sends nothing. Progress
        // is shown only after a request has been made.
        when {
            email.isEmpty() -> emailLayout.error = getString(R.string.empty_email_exception)
            !isEmail(email) -> emailLayout.error = getString(R.string.wrong_email_exception)
            else -> {
                presenter.resetPassword(email)
                showProgress()
            }
        }
    }

    override fun onPasswordReset() {
        hideProgress()
        showLongToast(R.string.new_password_was_sent, context)
        (activity as ResetPasswordFragmentCallback).onPasswordReset()
    }

    override fun onNetworkProblems(throwable: Throwable) {
        hideProgress()
        Log.e(TAG, "Network problems", throwable)
        showShortToast(R.string.toast_connection_error, context)
    }

    override fun onError(error: KickcityException) {
        hideProgress()
        showToastWithError(error, context)
    }

    private fun setInputListeners() {
        emailView.addTextChangedListener(object : BaseTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears the error set by onResetPasswordClick.
                emailLayout.isErrorEnabled = false
            }
        })
    }

    interface ResetPasswordFragmentCallback {
        fun onPasswordReset()
    }

    companion object {
        private var TAG = "RESET_PASSWORD"

        fun newInstance() = ResetPasswordFragment()
    }
}
