/*
 * Callbacks a payment-finishing presenter uses to report each stage: charge success, failure, a
 * further 3-D Secure demand, bill completion and the fetched event. Errors arrive through the
 * inherited ErrorHandlingView.
 */
package com.elsalin.kickcity.kt.frontend.billing

import com.elsalin.kickcity.kt.backend.entities.Bill
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.utils.CardAuthResponse
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface PaymentFinishingView: ErrorHandlingView {

    fun paymentSucceeded(holderMessage: String, billId: String)
    fun paymentFailed(holderMessage: String?)
    fun need3DSecurity(cardAuthResponse: CardAuthResponse, billId: String)
    fun paymentCompleted(bill: Bill)
    fun eventGot(bill: Bill, event: Event)
}
