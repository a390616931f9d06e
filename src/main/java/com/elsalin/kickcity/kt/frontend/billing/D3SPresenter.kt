/*
 * Binds PaymentFinishingPresenter to PaymentFinishingView with no extra behavior; D3SFragment
 * receives it through BillingComponent injection.
 */
package com.elsalin.kickcity.kt.frontend.billing

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModel
import com.elsalin.kickcity.kt.frontend.billing.base.BillingInfo

class D3SPresenter(app: KickcityApplication, cloudPaymentsModel: CloudPaymentsModel, billingInfo: BillingInfo) : PaymentFinishingPresenter<PaymentFinishingView>(app, cloudPaymentsModel, billingInfo) {
}
