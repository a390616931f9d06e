/*
 * Hosts the ticket purchase flow as a series of fragments in one container, with each step
 * reported back through BillingProcessController callbacks. It opens on the ticket list and adds
 * the confirmation, card or BrainTree payment and 3-D Secure screens on the back stack. When the
 * event has available questions, it replaces the current screen with the questions screen. The
 * billing subcomponent is built from the event id and the saved bundle, and its BillingInfo is
 * written into the bundle on save. A full-screen progress view is shown or hidden on request.
 */
package com.elsalin.kickcity.kt.frontend.billing.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication.Companion.getApplicationComponent
import com.elsalin.kickcity.kt.backend.entities.Bill
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.frontend.billing.BrainTreeFragmentBuilder
import com.elsalin.kickcity.kt.frontend.billing.D3SFragment
import com.elsalin.kickcity.kt.frontend.billing.D3SFragmentBuilder
import com.elsalin.kickcity.kt.frontend.billing.card.CreditCardFragmentBuilder
import com.elsalin.kickcity.kt.frontend.billing.confirmation.BillingConfirmationFragment
import com.elsalin.kickcity.kt.frontend.billing.questions.QuestionsFragment
import com.elsalin.kickcity.kt.frontend.billing.questions.QuestionsFragmentBuilder
import com.elsalin.kickcity.kt.frontend.billing.tickets.TicketsListFragment
import com.elsalin.kickcity.kt.frontend.billing.tickets.TicketsListFragmentBuilder
import com.elsalin.kickcity.kt.frontend.utils.FullScreenProgressInvoker
import com.elsalin.kickcity.ui.base.BaseActivity

class BillingActivity : BaseActivity(), BillingProcessController, FullScreenProgressInvoker {

    companion object {
        /**
         * This intent extra holds the event id, which is read both when building the component and
         * when opening the first screen.
         */
        private val EVENT_ID = "billing.eventId"

        fun getIntent(c: Context, eventId: String): Intent {
            return Intent(c, BillingActivity::class.java).putExtra(EVENT_ID, eventId)
        }
    }

    lateinit var progressView: View

    override fun getFragmentContainerRes(): Int
        = R.id.billing_container
    override fun getContentViewRes(): Int
        = R.layout.activity_billing

    /**
     * On recreation, the same bundle that onSaveInstanceState fills through saveState is handed to
     * BillingModule.
     */
    override fun createComponent(savedInstanceState: Bundle?): Any {
        val eventId = intent.getStringExtra(EVENT_ID)
        val module = BillingModule(eventId, savedInstanceState)
        return getApplicationComponent(this).plus(module)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressView = findViewById(R.id.progress_view)
        hideFullScreenProgress()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // This throws if no component is registered under componentId when state is saved.
        val billingComponent = getComponent(componentId) as BillingComponent?
                ?: throw IllegalStateException("You must set component before getting it!")

        billingComponent.billingInfo().saveState(outState)
    }

    override fun onBackPressed() {
        // Back does nothing while QuestionsFragment is the last back-stack fragment, and from
        // there the flow ends through finishBillingProcess.
        if (lastBackstackFragment !is QuestionsFragment) {
            super.onBackPressed()
        }
    }

    override fun onFirstLaunch() {
        val args = TicketsListFragmentBuilder(intent.getStringExtra(EVENT_ID))
        replace(args.build(), TicketsListFragment::class.java.simpleName)
    }

    override fun onPaymentConfirmationRequested() {
        addFragmentWithBackstack(BillingConfirmationFragment(), BillingConfirmationFragment::class.java.simpleName, null)
    }

    override fun onPaymentConfirmed(bill: Bill) {
        // A bill whose BrainTree client token is null or empty goes to the card form, and any
        // other token selects the BrainTree screen.
        val paymentFragment = if (bill.btpClientToken.isNullOrEmpty())
            CreditCardFragmentBuilder(bill).build()
        else BrainTreeFragmentBuilder(bill).build()

        addFragmentWithBackstack(paymentFragment, paymentFragment.javaClass.simpleName, null)
    }

    override fun on3DSecurityRequested(billId: String, acs: String, md: String, pareq: String, postback: String?) {
        val args = D3SFragmentBuilder(acs, billId, md, pareq)
        // The postback is optional and is set on the builder only when present.
        postback?.let { args.postback(it) }

        addFragmentWithBackstack(args.build(), D3SFragment::class.java.simpleName, null)
    }

    override fun onQuestionsRequested(event: Event, bill: Bill) {
        // Nothing happens when the bill has no eventGoingId. Otherwise only available questions
        // are shown, and if there are none the flow finishes at once.
        bill.eventGoingId?.let {
            val questions = event.questions?.filter { it.available } ?: listOf()

            if (questions.isNotEmpty()) {
                replace(QuestionsFragmentBuilder(bill.id, it, ArrayList(questions)).build(), QuestionsFragmentBuilder::class.java.simpleName)
            } else finishBillingProcess()
        }
    }

    override fun finishBillingProcess() {
        // RESULT_OK tells the calling screen that the purchase flow completed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showFullScreenProgress() {
        progressView.visibility = View.VISIBLE
    }

    override fun hideFullScreenProgress() {
        progressView.visibility = View.GONE
    }
}
