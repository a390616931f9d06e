/*
 * Abstract base for registration screens. It builds the terms-and-privacy sentence with two
 * clickable links and checks on attach that the host activity is a CompleteRegistrationView. Each
 * registration callback hides progress first and then reports the outcome: a toast, an error on
 * the username field, or a handoff to the activity on success. Subclasses supply the username
 * layout, and setInputListener clears a field's error as soon as the user types.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import android.content.Context
import android.support.design.widget.TextInputLayout
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import com.elsalin.kickcity.R
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.auth.FragmentWithProgress
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import com.elsalin.kickcity.ui.utils.customtabs.CustomTabsURLSpan
import com.elsalin.kickcity.ui.utils.listeners.BaseTextWatcher

abstract class BaseRegistrationFragment : FragmentWithProgress(), RegistrationFlowView {
    abstract fun getUsernameLayout(): TextInputLayout

    /* Setup terms of service links */

    protected fun setupTerms(rulesTextView: TextView) {
        val terms = getString(R.string.terms_terms_of_service)
        val policy = getString(R.string.terms_privacy_policy)
        val string = getString(R.string.fragment_registration_rules)
        val rawText = String.format(string, terms, policy)

        // Each span starts at the first occurrence of its label in the formatted text, so the
        // rules string must contain both labels.
        val termInd = rawText.indexOf(terms)
        val policyInd = rawText.indexOf(policy)

        // A SpannableString is used so that parts of the text can carry URL spans while the rest
        // stays plain.
        val text = SpannableString(rawText)
        text.setSpan(CustomTabsURLSpan("http://www.registration-site.example/terms-of-use/", true),
                termInd, termInd + terms.length, 0)
        text.setSpan(CustomTabsURLSpan("http://www.registration-site.example/privacy-policy/", true),
                policyInd, policyInd + policy.length, 0)

        // Without LinkMovementMethod the TextView does not pass taps to the spans, and the links
        // would not open.
        rulesTextView.movementMethod = LinkMovementMethod.getInstance()
        rulesTextView.text = text
    }

    /* Standard callbacks */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onRegistrationSuccessful casts the activity to CompleteRegistrationView, and this call
        // is there to check that the cast will hold.
        AssertionsUtils.assertActivityImplementsInterface(activity, CompleteRegistrationView::class.java)
    }

    override fun onRegistrationSuccessful() {
        // The request has ended, so progress is hidden before control passes to the activity.
        hideProgress()
        (activity as CompleteRegistrationView).onRegistrationFinished()
    }

    fun onUserAlreadyExistError() {
        hideProgress()
        showShortToast(R.string.reg_content_exist_error, context)
    }

    override fun onUsernameAlreadyExistError() {
        hideProgress()
        // The error stays on the username field until setInputListener's watcher disables it on
        // the next edit.
        getUsernameLayout().error = getString(R.string.reg_content_username_exists)
    }

    override fun onNetworkProblems(throwable: Throwable) {
        hideProgress()
        Log.e(TAG, "Network problems", throwable)
        showShortToast(R.string.error_network, context)
    }

    override fun onError(error: KickcityException) {
        hideProgress()
        showToastWithError(error, context)
    }

    /* Utils */

    protected fun setInputListener(editText: EditText, textInputLayout: TextInputLayout) {
        editText.addTextChangedListener(object : BaseTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Any change to the text, even one character, clears the error shown under the
                // field.
                textInputLayout.isErrorEnabled = false
            }
        })
    }

    companion object {
        val TAG = "REGISTRATION"
    }
}
