/*
 * Callbacks a billing presenter uses to move the checkout along: confirmation, 3-D Secure,
 * questions, and finishing.
 */
package com.elsalin.kickcity.kt.frontend.billing.base

import com.elsalin.kickcity.kt.backend.entities.Bill
import com.elsalin.kickcity.kt.backend.entities.Event

interface BillingProcessController {

    fun finishBillingProcess()

    fun onPaymentConfirmationRequested()

    fun onPaymentConfirmed(bill: Bill)

    /**
     * termUrl alone may be null.
     */
    fun on3DSecurityRequested(billId: String,
                              acsUrl: String,
                              md: String,
                              paReq: String,
                              termUrl: String?)

    fun onQuestionsRequested(event: Event, bill: Bill);
}
