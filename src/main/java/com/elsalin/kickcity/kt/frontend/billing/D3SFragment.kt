/*
 * Runs a card 3-D Secure check in a D3SView and then drives the payment to its end. Arguments and
 * the presenter are injected in onCreate, and authorization starts in onViewCreated. On completion
 * the PaRes and MD go to the presenter, whose answers return through the PaymentFinishingView
 * callbacks in the order paymentSucceeded, completePayment, paymentCompleted, getEvent and
 * eventGot. eventGot then hands the event and bill to the host activity. D3SView callbacks reach
 * the UI only by posting to a main-looper Handler.
 */
package com.elsalin.kickcity.kt.frontend.billing

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.entities.exceptions.UnexpectedError
import com.elsalin.kickcity.kt.backend.entities.Bill
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.utils.CardAuthResponse
import com.elsalin.kickcity.kt.frontend.billing.base.BillingComponent
import com.elsalin.kickcity.kt.frontend.billing.base.BillingProcessController
import com.elsalin.kickcity.kt.frontend.utils.PCEFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.component.ComponentControllerActivity
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError

import eu.livotov.labs.android.d3s.D3SSViewAuthorizationListener
import eu.livotov.labs.android.d3s.D3SView

import javax.inject.Inject

@FragmentWithArgs
class D3SFragment: PCEFragment(), PaymentFinishingView, D3SSViewAuthorizationListener {

    /**
     * Uses the same id that authenticator binds, so the content toggled by showProgress and
     * showContent is the 3-D Secure page itself.
     */
    override val contentRes: Int
        get() = R.id.d3ds_view

    @Inject
    public lateinit var presenter: D3SPresenter

    /**
     * acs, md and pareq are passed unchanged to authorize.
     */
    @Arg
    lateinit var acs: String

    @Arg
    lateinit var md: String

    @Arg
    lateinit var pareq: String

    /**
     * Sent along with the PaRes, and not read from the page.
     */
    @Arg
    lateinit var billId: String

    /**
     * When this is null or empty, the three-argument authorize is used instead.
     */
    @Arg(required = false)
    var postback: String? = null

    val authenticator by bindView<D3SView>(R.id.d3ds_view)

    override fun getLayoutResource() = R.layout.fragment_d3ds

    override fun onAttach(context: Context) {
        super.onAttach(context)
        addDelegate(ActionBarDelegate.newActionBarDelegate(this, R.string.payment_3ds_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads the @Arg fields, since reading an unset lateinit
        // throws.
        FragmentArgs.inject(this)
        // The host must be a ComponentControllerActivity whose component is a BillingComponent. A
        // missing component throws IllegalStateException, and any other type fails the cast.
        val controller = activity as ComponentControllerActivity
        val component = controller.getComponent<Any?>(controller.componentId)
                ?: throw IllegalStateException("You must set component before getting it!")
        (component as BillingComponent).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is bound before authorization starts, so its later results have a view to
        // reach.
        presenter.onBindView(this)
        // Created before the listener is registered, because every D3SView callback posts through
        // it.
        handler = Handler(Looper.getMainLooper())
        authenticator.settings.setBuiltInZoomControls(false)
        authenticator.setAuthorizationListener(this)
        if(TextUtils.isEmpty(postback)) {
            authenticator.authorize(acs, md, pareq)
        } else {
            authenticator.authorize(acs, md, pareq, postback)
        }
    }

    override fun onDestroyView() {
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    private lateinit var handler: Handler

    override fun onAuthorizationStarted(view: D3SView?) {
        handler.post { showProgress(PCEFragment.ContentVisiblity.GONE) }
    }

    /**
     * The md given back by the page is used, not the md argument; the presenter parses it as a
     * Long.
     */
    override fun onAuthorizationCompleted(md: String, paRes: String) {
        handler.post { showProgress(PCEFragment.ContentVisiblity.GONE) }
        presenter.complete3DSecurity(paRes, md, billId)
    }

    /**
     * For example, progress 45 keeps the spinner, while 100 or 0 shows the page.
     */
    override fun onAuthorizationWebPageLoadingProgressChanged(progress: Int) {
        handler.post {
            // Keep the progress shown while the page is still loading
            when(progress) {
                in 1..99 -> showProgress(PCEFragment.ContentVisiblity.GONE)
                else -> showContent()
            }
        }
    }

    /**
     * Every page load failure maps to the same UnexpectedError; the code, description and URL are
     * dropped.
     */
    override fun onAuthorizationWebPageLoadingError(errorCode: Int, description: String?, failingUrl: String?) {
        onError(UnexpectedError())
    }

    override fun paymentSucceeded(holderMessage: String, billId: String) {
        presenter.completePayment(billId)
    }

    /**
     * A fresh 3-D Secure demand is already being handled on this screen, so a second one is
     * reported as an UnexpectedError.
     */
    override fun need3DSecurity(cardAuthResponse: CardAuthResponse, billId: String) {

        onError(UnexpectedError())
    }

    /**
     * The toast comes first, then the bill's event is fetched for the next step.
     */
    override fun paymentCompleted(bill: Bill){
        showShortToast(R.string.purchase_completed, context)
        presenter.getEvent(bill)
    }

    /**
     * The host activity must also implement BillingProcessController.
     */
    override fun eventGot(bill: Bill, event: Event){
        (activity as BillingProcessController).onQuestionsRequested(event, bill)
    }

    /**
     * A null message is replaced by the error_unknown text inside error_payment_failed.
     */
    override fun paymentFailed(holderMessage: String?) {
        showShortToast(getString(R.string.error_payment_failed, holderMessage ?: getString(R.string.error_unknown)), context)
    }

    override fun onNetworkProblems(throwable: Throwable) {
        showShortToast(R.string.network_problems_error, context)
    }

    override fun onError(error: KickcityException) {
        showToastWithError(error, context)
    }

}
