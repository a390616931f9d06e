/*
 * Carries the tail of a card payment for any PaymentFinishingView. It sends the 3-D Secure result
 * to CloudPaymentsModel and maps the answer to view callbacks. The view then asks it to complete
 * the bill and to load the event. Each step builds a chain whose success handler receives the
 * bound view, and each chain is passed to unsubscribeOnUnbindView.
 */
package com.elsalin.kickcity.kt.frontend.billing

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.Bill
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModel
import com.elsalin.kickcity.kt.frontend.billing.base.BaseBillingPresenter
import com.elsalin.kickcity.kt.frontend.billing.base.BillingInfo

open class PaymentFinishingPresenter<T: PaymentFinishingView>(
        app: KickcityApplication,
        val cloudPaymentsModel: CloudPaymentsModel,
        billingInfo: BillingInfo
) : BaseBillingPresenter<T>(app, billingInfo) {

    fun completePayment(billId: String){
        completeBilling(billId)
                .standardSubscription { view, result -> view.paymentCompleted(result) }
                .unsubscribeOnUnbindView()
    }

    /**
     * The bill is not sent with the request; it is captured so eventGot can return it together
     * with the event.
     */
    fun getEvent(bill: Bill){
        getEvent()
                .standardSubscription { view, result -> view.eventGot(bill, result) }
                .unsubscribeOnUnbindView()
    }

    /**
     * Covers both PaymentResult cases, so each result reaches exactly one view callback.
     */
    fun handlePaymentResult(view: PaymentFinishingView, msg: CloudPaymentsModel.PaymentResult, billId: String) =
            when (msg) {
                is CloudPaymentsModel.PaymentResult.PaymentSuccessful -> view.paymentSucceeded(msg.message, billId)
                is CloudPaymentsModel.PaymentResult.Need3DSecurity -> view.need3DSecurity(msg.response, billId)
            }

    fun complete3DSecurity(paRes: String, md: String, billId: String){
        // A non-numeric md makes toLong throw NumberFormatException here, before any request is
        // made.
        cloudPaymentsModel.complete3DSecurity(paRes, md.toLong())
                .standardSubscription({ e ->
                    executeIfViewBounded { v ->
                        v.paymentFailed(e.message)
                    }
                }) { view, result -> handlePaymentResult(view, result, billId) }
                .unsubscribeOnUnbindView()
    }

}
