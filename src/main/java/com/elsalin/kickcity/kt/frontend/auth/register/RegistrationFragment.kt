/*
 * Email registration screen. The presenter is injected in onCreate, bound to this view in
 * onViewCreated and unbound before the view is destroyed. A click on the register button checks
 * the fields in a fixed order. Only when every check passes does it call the presenter's register
 * and show progress. Otherwise the error appears on the TextInputLayout of the first field that
 * fails.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.view.View
import android.widget.EditText
import android.widget.TextView
import butterknife.OnClick
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.utils.isEmail
import com.elsalin.kickcity.kt.frontend.utils.bindView
import javax.inject.Inject

class RegistrationFragment : BaseRegistrationFragment() {

    @Inject
    lateinit var presenter: RegistrationPresenter

    internal val usernameLayout: TextInputLayout by bindView(R.id.registration_layout_username)
    internal val usernameFieldView: EditText by bindView(R.id.registration_et_username)
    internal val emailLayout: TextInputLayout by bindView(R.id.registration_layout_email)
    internal val emailFieldView: EditText by bindView(R.id.registration_et_email)
    internal val passwordLayout: TextInputLayout by bindView(R.id.registration_layout_password)
    internal val passwordFieldView: EditText by bindView(R.id.registration_et_password)
    internal val rulesTextView: TextView by bindView(R.id.registration_tv_terms)

    override fun getUsernameLayout(): TextInputLayout = usernameLayout

    override fun getLayoutResource() = R.layout.fragment_registration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated uses presenter, because reading the
        // lateinit property earlier would throw.
        KickcityApplication.getApplicationComponent(context)
                .plus(RegistrationFragmentModule()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onBindView(this)
        setupTerms(rulesTextView)
        setInputListeners()
    }

    override fun onDestroyView() {
        // This pairs with onBindView in onViewCreated, so the presenter stops reaching this view
        // once the view is torn down.
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    @OnClick(R.id.registration_btn_register)
    internal fun onRegistrationClick() {
        val username = usernameFieldView.text.toString().trim()
        val email = emailFieldView.text.toString().trim()
        // The password is not trimmed, so leading or trailing spaces count as part of it.
        val password = passwordFieldView.text.toString()
        // Only the first failing check sets an error. For example, an empty username together with
        // an empty email shows just the username error.
        when {
            username.isEmpty() -> usernameLayout.error = getString(R.string.empty_username)
            email.isEmpty() -> emailLayout.error = getString(R.string.empty_email)
            // A non-empty email must also pass isEmail before the password is checked.
            !isEmail(email) -> emailLayout.error = getString(R.string.invalid_email)
            password.isEmpty() -> passwordLayout.error = getString(R.string.empty_password)
            else -> {
                presenter.register(email, password, username)
                // Progress is shown right after the request is started. The view's callbacks are
                // expected to end it.
                showProgress()
            }
        }
    }

    /**
     * Each field is paired with its own layout through setInputListener.
     */
    private fun setInputListeners() {
        setInputListener(usernameFieldView, usernameLayout)
        setInputListener(emailFieldView, emailLayout)
        setInputListener(passwordFieldView, passwordLayout)
    }

}
