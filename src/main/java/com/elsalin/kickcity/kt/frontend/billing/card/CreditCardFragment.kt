/*
 * Collects card details for paying a bill, typed in or scanned with card.io, and passes them to
 * the injected CreditCardPresenter, which answers through the PaymentFinishingView callbacks. A
 * pay click shows a full-screen progress overlay and sends digits-only card data with the bill's
 * id and total. The presenter then asks for 3-D Secure, which is handed to the host
 * BillingProcessController, or reports success, which leads through completePayment and getEvent
 * to eventGot, where the activity is asked to show questions for the event. Each failure callback
 * hides the overlay and shows a toast. The bill comes from fragment arguments and is restored from
 * saved state after recreation.
 */
package com.elsalin.kickcity.kt.frontend.billing.card

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageButton
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.entities.exceptions.UnexpectedError
import com.elsalin.kickcity.kt.backend.entities.Bill
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.backend.utils.CardAuthResponse
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModel
import com.elsalin.kickcity.kt.frontend.billing.PaymentFinishingView
import com.elsalin.kickcity.kt.frontend.billing.base.BillingComponent
import com.elsalin.kickcity.kt.frontend.billing.base.BillingProcessController
import com.elsalin.kickcity.kt.frontend.utils.CreditCardNumberTextWatcher
import com.elsalin.kickcity.kt.frontend.utils.ExpireDateWatcher
import com.elsalin.kickcity.kt.frontend.utils.FullScreenProgressInvoker
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.component.ComponentControllerActivity
import com.elsalin.kickcity.kt.frontend.utils.retainDigits
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import javax.inject.Inject

@FragmentWithArgs
class CreditCardFragment : KotterknifeFragment(), PaymentFinishingView {
    override fun getLayoutResource() = R.layout.fragment_creditcard
    /**
     * Holds the host activity itself, set in onCreate, so it must not be used before onCreate has
     * run.
     */
    lateinit var fullScreenProgressInvoker: FullScreenProgressInvoker

    //Components and presenter
    @Inject
    lateinit var presenter: CreditCardPresenter

    //Views
    val cardNumberText: EditText by bindView(R.id.card_number_edittext)
    private val cardNumberLayout: TextInputLayout by bindView(R.id.card_number_textinputlayout)
    val scanCardButton: AppCompatImageButton by bindView(R.id.read_card_ai_button)
    val expireDateText: EditText by bindView(R.id.expire_date_edittext)
    private val expireDateLayput: TextInputLayout by bindView(R.id.expire_date_textinputlayout)
    val cvvText: EditText by bindView(R.id.cvv_edittext)
    private val cvvLayout: TextInputLayout by bindView(R.id.cvv_textinputlayout)
    val cardholderNameText: EditText by bindView(R.id.cardholder_name_edittext)
    val payButton: Button by bindView(R.id.pay_button)

    //Args
    @Arg
    lateinit var bill: Bill

    companion object {
        /**
         * Matches the card.io result in onActivityResult to the scan started by onScanCardClick.
         */
        val CARD_READ_REQUEST_CODE = 1337

        /**
         * Bundle key under which the bill is saved in onSaveInstanceState and read back in
         * onCreate.
         */
        private val STATE_BILL_ID = "Kickcity.CreditCardFragment.BillID"
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host is cast to BillingProcessController and FullScreenProgressInvoker without
        // checks later, so both interfaces are asserted as soon as the fragment attaches.
        AssertionsUtils.assertActivityImplementsInterface(activity, BillingProcessController::class.java)
        AssertionsUtils.assertActivityImplementsInterface(activity, FullScreenProgressInvoker::class.java)
        addDelegate(ActionBarDelegate.newActionBarDelegate(this, R.string.actionbar_billing))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as ComponentControllerActivity)
                .getComponent<BillingComponent>()
                .inject(this)
        // Runs after component injection and fills bill from the fragment arguments.
        FragmentArgs.inject(this)
        fullScreenProgressInvoker = activity as FullScreenProgressInvoker
        // On recreation the saved bill overwrites the one just read from the arguments.
        if (savedInstanceState != null)
            bill = savedInstanceState.getParcelable(STATE_BILL_ID)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each time the view is created, the overlay is hidden; only the pay button shows it
        // again.
        fullScreenProgressInvoker.hideFullScreenProgress()

        // The watchers format the text as the user types, and the cardNumber and expDate getters
        // strip that formatting with retainDigits.
        cardNumberText.addTextChangedListener(CreditCardNumberTextWatcher())
        expireDateText.addTextChangedListener(ExpireDateWatcher())

        // Paired with onUnbindView in onDestroyView, so the presenter only calls back while this
        // view exists.
        presenter.onBindView(this)

        // The overlay stays up from the click until a callback hides it: need3DSecurity, eventGot,
        // paymentFailed, onNetworkProblems or onError; paymentSucceeded and paymentCompleted leave
        // it showing.
        payButton.setOnClickListener {
            fullScreenProgressInvoker.showFullScreenProgress()
            startPayment()
        }
        scanCardButton.setOnClickListener { onScanCardClick() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(STATE_BILL_ID, bill)
    }

    override fun onDestroyView() {
        // The pay listener is cleared and the presenter unbound before super tears the views down.
        payButton.setOnClickListener(null)
        presenter.onUnbindView(this)

        super.onDestroyView()
    }

    fun onScanCardClick() {
        val scanIntent = Intent(context, CardIOActivity::class.java)

        // card.io is set to use the app theme, skip manual entry, hide its logo, skip its
        // confirmation screen and draw its guide in the primary color.
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false)
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
        val color = ContextCompat.getColor(context, R.color.colorPrimary)
        scanIntent.putExtra(CardIOActivity.EXTRA_GUIDE_COLOR, color)

        startActivityForResult(scanIntent, CARD_READ_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are matched by request code and non-null data only.
        if (requestCode == CARD_READ_REQUEST_CODE && data != null) {
            val scanResult = data.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)

            if (scanResult.isExpiryValid) {
                // Month and year go in as MMYY (month 3 of 2025 gives "0325"), which
                // ExpireDateWatcher turns into MM/YY.
                expDate = "%02d%02d".format(scanResult.expiryMonth, scanResult.expiryYear % 100)
            }

            // Only fields card.io returns overwrite the form; a missing number or name keeps what
            // the user typed.
            if (scanResult.cardNumber != null) {
                cardNumber = scanResult.cardNumber
            }

            if (scanResult.cardholderName != null) {
                holderName = scanResult.cardholderName
            }
        }
    }

    private fun startPayment() {
        // Example: "4111 1111 1111 1111" and "03/25" are sent as "4111111111111111" and "0325",
        // with the bill's total as the amount.
        val amount = bill.total
        presenter.startPayment(bill.id, cardNumber, expDate, cvv, holderName, amount)
    }

    /**
     * Hides the overlay before the 3-D Secure handoff so the activity can take over the screen.
     */
    override fun need3DSecurity(cardAuthResponse: CardAuthResponse, billId: String) {
        fullScreenProgressInvoker.hideFullScreenProgress()

        val acsUrl = cardAuthResponse.acsUrl
        val paReq = cardAuthResponse.paReq

        // The ACS URL and PaReq are both required; if either is null, the payment is reported as
        // an UnexpectedError instead.
        if (acsUrl != null && paReq != null) {
            (activity as BillingProcessController).on3DSecurityRequested(billId,
                    acsUrl,
                    cardAuthResponse.transactionId.toString(),
                    paReq,
                    CloudPaymentsModel.TERM_URL)
        } else
            onError(UnexpectedError())
    }

    override fun paymentSucceeded(holderMessage: String, billId: String) {
        // Success only starts completion on the server; paymentCompleted follows with the updated
        // bill.
        presenter.completePayment(billId)
    }

    override fun paymentCompleted(bill: Bill) {
        showShortToast(R.string.payment_confirmed_dialog_positive_button, context)
        // Fetches the bill's event, which arrives in eventGot.
        presenter.getEvent(bill)
    }

    override fun eventGot(bill: Bill, event: Event) {
        // Ends the payment flow by handing the event and bill to the activity.
        fullScreenProgressInvoker.hideFullScreenProgress()
        (activity as BillingProcessController).onQuestionsRequested(event, bill)
    }

    override fun paymentFailed(holderMessage: String?) {
        fullScreenProgressInvoker.hideFullScreenProgress()
        showShortToast(getString(R.string.error_payment_failed,
                if (holderMessage == null) {
                    getString(R.string.error_unknown)
                } else {
                    holderMessage
                }),
                context)
    }

    override fun onNetworkProblems(throwable: Throwable) {
        fullScreenProgressInvoker.hideFullScreenProgress()
        showShortToast(R.string.error_network, context)
    }

    override fun onError(error: KickcityException) {
        fullScreenProgressInvoker.hideFullScreenProgress()
        showToastWithError(error, context)
    }

    /**
     * Reads digits only; writing clears the field and appends the new text, so the number watcher
     * reformats it.
     */
    private var cardNumber: String
        get() = cardNumberText.text.retainDigits()
        set(cardNumber) {
            cardNumberText.text.clear()
            cardNumberText.text.append(cardNumber)
        }

    /**
     * Same digits-only read as cardNumber; the MMYY string written by onActivityResult is
     * reformatted by ExpireDateWatcher.
     */
    private var expDate: String
        get() = expireDateText.text.retainDigits()
        set(expireDate) {
            expireDateText.text.clear()
            expireDateText.text.append(expireDate)
        }

    private val cvv: String
        get() = cvvText.text.toString()
    private var holderName: String
        get() = cardholderNameText.text.toString()
        set(holderName) {
            cardholderNameText.text.clear()
            cardholderNameText.text.append(holderName)
        }
}
