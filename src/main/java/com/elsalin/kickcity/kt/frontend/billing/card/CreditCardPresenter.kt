/*
 * Starts a card payment for a bill. The card number is checked first, then the card data is
 * stored. Next comes a request chain that fetches the event and pays with its title. Success and
 * failure are sent back to the bound view through handlePaymentResult or paymentFailed.
 */
package com.elsalin.kickcity.kt.frontend.billing.card

import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModel
import com.elsalin.kickcity.kt.frontend.billing.PaymentFinishingPresenter
import com.elsalin.kickcity.kt.frontend.billing.PaymentFinishingView
import com.elsalin.kickcity.kt.frontend.billing.base.BillingInfo

class CreditCardPresenter(app: KickcityApplication,
                          cloudPaymentsModel: CloudPaymentsModel,
                          billingInfo: BillingInfo)
    :
        PaymentFinishingPresenter<PaymentFinishingView>(app, cloudPaymentsModel, billingInfo) {

    fun startPayment(billId: String, cardNumber: String, cardExpDate: String, cardCvv: String,
                     holderName: String, amount: Double) {
        // An invalid card number never reaches storeCardData or pay; the view gets an error built
        // from a string resource instead.
        if (cloudPaymentsModel.isValidCard(cardNumber)){
            storeCardData(cardNumber, cardExpDate, cardCvv, holderName)
            // The pay call is built inside flatMap because it needs the title of the event that
            // getEvent emits.
            val single = getEvent().flatMap { event ->
                cloudPaymentsModel.pay(billId, cardNumber, cardExpDate,
                        cardCvv, holderName, amount, event.title)
            }
            val onPaymentError: (Throwable) -> Unit = { e -> executeIfViewBounded { it.paymentFailed(e.message) } }
            // The subscription is passed to unsubscribeOnUnbindView, and on success
            // handlePaymentResult receives the view, the result and the original billId.
            unsubscribeOnUnbindView(this.defaultSubscription(single,
                    { paymentResult -> executeIfViewBounded { handlePaymentResult(it, paymentResult, billId) }}, onPaymentError))
        } else {
            executeIfViewBounded { it.onError(KickcityException(R.string.error_payment_card_invalid)) }
        }
    }
}
