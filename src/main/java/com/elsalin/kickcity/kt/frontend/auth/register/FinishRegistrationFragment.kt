/*
 * Final registration screen. In onCreate it injects a location presenter and a social-connecting
 * presenter. In onViewCreated it binds both, asks for the location and shows only the social
 * buttons that are enabled. When the location arrives, the closest city is chosen, passed to the
 * presenter and shown in a label. Connecting a social network or pressing done hands control to
 * the activity through FinishRegistrationCallback. Both presenters are unbound in onDestroyView,
 * and activity results are forwarded to the social presenter.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import butterknife.OnClick
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication.Companion.getApplicationComponent
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.CityEnum
import com.elsalin.kickcity.kt.backend.entities.Location
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.social.SocialConnectingView
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import javax.inject.Inject

class FinishRegistrationFragment : KotterknifeFragment(), FinishRegistrationFragmentView, SocialConnectingView {

    @Inject lateinit var presenter: FinishRegistrationPresenter
    @Inject lateinit var socialPresenter: FinishRegistrationSocialConnectingPresenter

    val currentCityMessage: TextView by bindView(R.id.finish_reg_location)

    override fun getLayoutResource(): Int {
        return R.layout.fragment_finish_registration
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The cast to FinishRegistrationCallback in onSocialConnectedToUser and onDoneClicked
        // depends on this check.
        AssertionsUtils.assertActivityImplementsInterface(activity, FinishRegistrationCallback::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, so both presenters exist before onViewCreated binds and uses
        // them.
        getApplicationComponent(context).plus(FinishRegistrationModule()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label is INVISIBLE, not GONE, so it keeps its space; onLocationGot makes it visible.
        currentCityMessage.visibility = View.INVISIBLE

        presenter.onBindView(this)
        // The result arrives later through onLocationGot, which runs only while the view is bound.
        presenter.getLocation()

        socialPresenter.onBindView(this)
        setupSocialButtons(view)
    }

    private fun setupSocialButtons(view: View) {
        for ((network, id) in BUTTONS) {
            val button = view.findViewById<View>(id)

            // A disabled network's button is GONE and gets no click listener.
            if (socialPresenter.isEnabled(network)) {
                button.visibility = View.VISIBLE
                // The fragment passes itself as the SocialConnectingView that receives the
                // connection result.
                button.setOnClickListener { socialPresenter.checkSocialConnection(network, this) }
            } else {
                button.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        // Both presenters are unbound before the views are released, so later results do not reach
        // a dead view.
        presenter.onUnbindView(this)
        socialPresenter.onUnbindView(this)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Social login screens return here, and the social presenter must see their results to
        // finish connecting.
        socialPresenter.onSocialActivityResult(requestCode, resultCode, data)
    }

    override fun onLocationGot(location: Location) {
        // Example: if the location is nearest to a given CityEnum entry, that city is sent to the
        // presenter and its title goes into the detected-location message.
        val city = CityEnum.findClosest(location)
        presenter.changeCity(city)

        currentCityMessage.visibility = View.VISIBLE
        currentCityMessage.text = getString(R.string.finish_reg_detected_location, getString(city.title))
    }

    override fun onNetworkProblems(throwable: Throwable) {
        Log.e(LOG_TAG, "Network problems")
        showShortToast(R.string.error_network, context)
    }

    override fun onError(error: KickcityException) {
        showToastWithError(error, context)
    }

    override fun onSocialUserAuthorizationFailed(socialEnum: SocialEnum) {
        // A failed authorization is only logged, and the user sees no message.
        Log.e(LOG_TAG, "AUTHORIZATION FAILED: $socialEnum")
    }

    /**
     * Once a network is connected, the activity moves on to adding friends from that network.
     */
    override fun onSocialConnectedToUser(socialEnum: SocialEnum) {
        (activity as FinishRegistrationCallback).onAddFriendsFromSocialRequested(socialEnum)
    }

    /**
     * Authorization alone needs no action here; only a completed connection moves the flow on.
     */
    override fun onSocialUserAuthorized(socialUserInfo: SocialUserInfo) {}

    @OnClick(R.id.finish_reg_done)
    internal fun onDoneClicked() {
        (activity as FinishRegistrationCallback).onNextStepRequested()
    }

    companion object {
        val LOG_TAG = "FINISH_REGISTRATION"
        /**
         * Pairs each network with its button id; a new network needs an entry here and a matching
         * button in the layout.
         */
        private val BUTTONS = listOf(
                SocialEnum.facebook to R.id.finish_reg_facebook,
                SocialEnum.vk to R.id.finish_reg_vk
        )

        fun newInstance(): FinishRegistrationFragment {
            return FinishRegistrationFragment()
        }
    }
}
