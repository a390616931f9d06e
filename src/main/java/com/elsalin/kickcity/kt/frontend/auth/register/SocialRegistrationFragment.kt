/*
 * Collects a username to complete registration for a user whose details came from a social
 * network. onCreate injects the presenter through a Dagger subcomponent and restores
 * socialUserInfo from the fragment arguments. The presenter is bound to this view between
 * onViewCreated and onDestroyView. The register button hands the username to the presenter, which
 * reports results back through RegistrationFlowView callbacks.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.frontend.utils.bindView

import javax.inject.Inject

@FragmentWithArgs
class SocialRegistrationFragment : BaseRegistrationFragment(), RegistrationFlowView {

    override fun getLayoutResource() = R.layout.fragment_registraion_social

    @Inject internal lateinit var presenterSocial : SocialRegistrationPresenter

    /**
     * Filled only by FragmentArgs.inject in onCreate; because it is lateinit, reading it before
     * then throws.
     */
    @Arg internal lateinit var socialUserInfo: SocialUserInfo

    internal val usernameLayout: TextInputLayout by bindView(R.id.layout_username)
    internal val usernameView: EditText by bindView(R.id.edit_username)
    internal val rulesTextView: TextView by bindView(R.id.text_view_rules)

    override fun getUsernameLayout() = usernameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Field injection must finish here, before onViewCreated calls presenterSocial.onBindView.
        KickcityApplication.getApplicationComponent(context)
                .plus(SocialRegistrationFragmentModule()).inject(this)
        FragmentArgs.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenterSocial.onBindView(this)
        setInputListeners()
        setupTerms(rulesTextView)
    }

    override fun onDestroyView() {
        presenterSocial.onUnbindView(this)
        super.onDestroyView()
    }

    @OnClick(R.id.button_register) fun onSignUpClicked() {
        val username = usernameView.text.toString()
        // Only a zero-length string is rejected; a username of "  " is not empty, so it is sent to
        // the presenter unchanged.
        if (username.isEmpty()) usernameLayout.error = getString(R.string.username_empty_error)
        else {
            showProgress()
            presenterSocial.finishSocialRegistration(socialUserInfo, username)
        }
    }

    private fun setInputListeners() {
        setInputListener(usernameView, usernameLayout)
    }

    companion object {

        /**
         * The presenter's log calls also use this tag.
         */
        val LOG_TAG = "SOCIAL_REGISTRATION"

        /**
         * @param socialUserInfo user credentials fetched from social network
         */
        fun newInstance(socialUserInfo: SocialUserInfo) =
                SocialRegistrationFragmentBuilder(socialUserInfo).build()
    }
}
