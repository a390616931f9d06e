/*
 * Finishes a Braintree payment on the server for the fragment above, reusing the shared
 * PaymentFinishingPresenter wiring.
 */
package com.elsalin.kickcity.kt.frontend.billing

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModel
import com.elsalin.kickcity.kt.frontend.billing.base.BillingInfo

class BrainTreePresenter(app: KickcityApplication, cloudPaymentsModel: CloudPaymentsModel,
                         billingInfo: BillingInfo)
    : PaymentFinishingPresenter<PaymentFinishingView>(app, cloudPaymentsModel, billingInfo) {

    fun completeBrainTreePayment(billId: String, paymentNonce: String) {
        // The nonce is sent only after an access token is fetched, and the resulting bill is
        // passed to the bound view's paymentCompleted.
        tokenStorageModel.fetchAccessToken()
                .flatMap {
                    apiNewDbClient.completeBTBilling(it, billId, paymentNonce)
                }
                .standardSubscription { v, bill -> v.paymentCompleted(bill) }
    }

}
