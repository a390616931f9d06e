/*
 * Runs the Braintree drop-in payment screen for a bill and carries the result through to the next
 * billing step. onCreate fills the bill from fragment arguments or saved state and injects the
 * presenter from the host activity's BillingComponent. onViewCreated binds the presenter and
 * launches the drop-in activity once. A returned nonce goes to the presenter, whose answer arrives
 * in paymentCompleted and then eventGot, which hands the event to the activity. Every failure or
 * cancel path ends in handleError, which leaves the screen.
 */
package com.elsalin.kickcity.kt.frontend.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.braintreepayments.api.dropin.DropInActivity
import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.Bill
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.PaymentStatus
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.backend.utils.CardAuthResponse
import com.elsalin.kickcity.kt.frontend.billing.base.BillingComponent
import com.elsalin.kickcity.kt.frontend.billing.base.BillingProcessController
import com.elsalin.kickcity.kt.frontend.utils.FullScreenProgressInvoker
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.component.ComponentControllerActivity
import com.elsalin.kickcity.ui.utils.showShortToast

import javax.inject.Inject

@FragmentWithArgs
class BrainTreeFragment : KotterknifeFragment(), PaymentFinishingView {
    @Arg lateinit var bill: Bill

    @Inject
    lateinit var presenter: BrainTreePresenter
    private lateinit var fullScreenProgressInvoker: FullScreenProgressInvoker
    /**
     * Saved and restored with the bill, so a recreated fragment returning from drop-in does not
     * launch it a second time.
     */
    private var dropInStarted = false

    override fun getLayoutResource(): Int
        = R.layout.a_v_fragment

    /**
     * These callbacks return Nothing, so they can never complete normally; this flow reports its
     * outcome through paymentCompleted instead.
     */
    override fun need3DSecurity(cardAuthResponse: CardAuthResponse, billId: String): Nothing {
        throw IllegalStateException()
    }

    override fun paymentSucceeded(holderMessage: String, billId: String): Nothing {
        throw IllegalStateException()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // These checks run at attach, before onCreate and eventGot cast activity to these
        // interfaces.
        AssertionsUtils.assertActivityImplementsInterface(activity, BillingProcessController::class.java)
        AssertionsUtils.assertActivityImplementsInterface(activity, FullScreenProgressInvoker::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills bill from the fragment arguments; saved state below overrides it after recreation.
        FragmentArgs.inject(this)
        val activity = activity as ComponentControllerActivity
        // A null component means the activity has not registered its component for componentId
        // yet, so injection cannot proceed.
        val billingComponent = (activity.getComponent<Any?>(activity.componentId)
                ?: throw IllegalStateException("You must set component before getting it!")) as BillingComponent
        billingComponent.inject(this)
        fullScreenProgressInvoker = activity as FullScreenProgressInvoker
        if (savedInstanceState != null) bill = savedInstanceState.getParcelable(STATE_BILL_ID)
        if (savedInstanceState != null) dropInStarted = savedInstanceState.getBoolean(STATE_DROP_IN_STARTED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view before drop-in starts, so presenter callbacks triggered by its result
        // have a view to reach.
        with(presenter){
            onBindView(this@BrainTreeFragment)
        }
        fullScreenProgressInvoker.hideFullScreenProgress()
        if (!dropInStarted) {
            val request = DropInRequest()
                    .clientToken(bill.btpClientToken)
                    .getIntent(context)
            startActivityForResult(request, BTP_REQUEST_CODE)
            // Set right after launching; onSaveInstanceState persists it, so the view being
            // rebuilt when drop-in returns skips this block.
            dropInStarted = true
        }
    }

    /**
     * Only BTP_REQUEST_CODE is handled. RESULT_OK without a nonce counts as a failure, and for
     * other codes the error message may be null, which paymentFailed replaces with error_unknown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BTP_REQUEST_CODE){
            when (resultCode){
                Activity.RESULT_OK -> {
                    val result = data
                            ?.getParcelableExtra<DropInResult>(DropInResult.EXTRA_DROP_IN_RESULT)
                    val nonce = result?.paymentMethodNonce?.nonce
                    if (nonce != null) brainTreeTransactionSucceeded(nonce)
                    else paymentFailed("Expected nonceId, found null")
                }
                Activity.RESULT_CANCELED -> onUserCancelledOperation()
                else -> paymentFailed(
                        (data?.getSerializableExtra(DropInActivity.EXTRA_ERROR) as? Exception)
                                ?.message
                )
            }
        }
    }

    override fun onDestroyView() {
        // Unbinding before super tears the view down, so the presenter stops calling into it.
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(STATE_BILL_ID, bill)
        outState.putBoolean(STATE_DROP_IN_STARTED, dropInStarted)
    }

    private fun brainTreeTransactionSucceeded(nonce: String) {
        // The progress stays visible until paymentCompleted, eventGot or handleError hides it.
        fullScreenProgressInvoker.showFullScreenProgress()
        presenter.completeBrainTreePayment(bill.id, nonce)
    }

    override fun paymentCompleted(bill: Bill) {
        // Any status other than PAYED is reported as a server problem; the fragment stays on
        // screen with the progress hidden.
        if (bill.paymentStatus != PaymentStatus.PAYED) {
            fullScreenProgressInvoker.hideFullScreenProgress()
            showShortToast(R.string.problems_on_server_message, context)
        } else {
            showShortToast(R.string.payment_success_message, context)
            // Progress remains shown while the event loads; eventGot hides it.
            presenter.getEvent(bill)
        }
    }

    override fun eventGot(bill: Bill, event: Event) {
        fullScreenProgressInvoker.hideFullScreenProgress()
        (activity as BillingProcessController).onQuestionsRequested(event, bill)
    }

    override fun paymentFailed(holderMessage: String?) {
        handleError(holderMessage ?: context.getString(R.string.error_unknown))
    }

    private fun onUserCancelledOperation() {
        handleError(R.string.payment_operation_was_cancelled)
    }

    /**
     * Network failures are logged with the stack trace before the generic message is shown.
     */
    override fun onNetworkProblems(throwable: Throwable) {
        Log.e("BRAINTREE_PAYMENTS", throwable.message, throwable)
        handleError(R.string.network_problems_occured)
    }

    override fun onError(error: KickcityException) {
        handleError(error.getDescription(context))
    }

    private fun handleError(errorMessage: Int) {
        handleError(context.getString(errorMessage))
    }

    /**
     * Every error path ends here: log, toast, hide progress, then pop the back stack to leave the
     * payment screen.
     */
    private fun handleError(e: String) {
        Log.e("BRAINTREE_PAYMENTS", e)
        showShortToast(e, context)
        fullScreenProgressInvoker.hideFullScreenProgress()
        activity.supportFragmentManager.popBackStack()
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out the drop-in result; the two keys below name the
         * saved-state entries.
         */
        private val BTP_REQUEST_CODE = 66
        private val STATE_BILL_ID = "Kickcity.BTFragment.BillID"
        private val STATE_DROP_IN_STARTED = "Kickcity.BTFragment.DropInStarted"
    }
}
