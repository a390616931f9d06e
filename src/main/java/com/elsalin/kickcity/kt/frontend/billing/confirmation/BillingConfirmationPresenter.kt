/*
 * Presenter for the billing confirmation screen: it loads the event with its tickets and places
 * the order through helpers inherited from BaseBillingPresenter, reporting to a bound
 * BillingConfirmationView.
 */
package com.elsalin.kickcity.kt.frontend.billing.confirmation

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.frontend.billing.base.BaseBillingPresenter
import com.elsalin.kickcity.kt.frontend.billing.base.BillingInfo

class BillingConfirmationPresenter(app: KickcityApplication, billingInfo: BillingInfo) :
        BaseBillingPresenter<BillingConfirmationView>(app, billingInfo) {
    fun loadInfo() {
        (
                getEvent().flatMap { event ->
                    getTickets().map { Pair(event, it) }
                }).observeUi().subscribe(
                { (event, tickets) ->
                    executeIfViewBounded {
                        it.onInfoLoaded(event, tickets)
                    }
                },
                { e ->
                    handleErrorIfViewBound(e)
                }
        )
    }

    fun orderBill() {
        standardSubscription(createBilling(), BillingConfirmationView::billOrdered)
    }
}
