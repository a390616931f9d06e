/*
 * Dagger module for one billing flow, built from an event id and an optional saved Bundle. It
 * creates BillingInfo from those two values and hands BillingInfo, along with the application and
 * CloudPaymentsModel supplied elsewhere in the graph, to each billing presenter.
 */
package com.elsalin.kickcity.kt.frontend.billing.base

import android.os.Bundle

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModel
import com.elsalin.kickcity.kt.frontend.billing.BrainTreePresenter
import com.elsalin.kickcity.kt.frontend.billing.D3SPresenter
import com.elsalin.kickcity.kt.frontend.billing.card.CreditCardPresenter
import com.elsalin.kickcity.kt.frontend.billing.confirmation.BillingConfirmationPresenter
import com.elsalin.kickcity.kt.frontend.billing.questions.QuestionsPresenter
import com.elsalin.kickcity.kt.frontend.billing.tickets.TicketListPresenter

import dagger.Module
import dagger.Provides

/**
 * Constructor values are fixed per module instance, so a new flow or restored state needs a new
 * module.
 */
@Module
class BillingModule(private val eventId: String,
                    private val savedInstanceState: Bundle?) {

    /**
     * With no scope annotation here, Dagger calls this for every request, so each presenter gets
     * its own BillingInfo, all restored from the same Bundle.
     */
    @Provides
    fun provideBillingInfo(): BillingInfo = BillingInfo(eventId, savedInstanceState)

    @Provides
    fun provideTicketsListPresenter(app: KickcityApplication,
                                    billingInfo: BillingInfo): TicketListPresenter
            = TicketListPresenter(app, billingInfo)

    @Provides
    fun provideBillingConfirmationPresenter(app: KickcityApplication,
                                            billingInfo: BillingInfo): BillingConfirmationPresenter
            = BillingConfirmationPresenter(app, billingInfo)

    /**
     * The card, 3-D Secure and BrainTree presenters are the only ones here that also receive
     * CloudPaymentsModel.
     */
    @Provides
    fun provideCreditCardPresenter(app: KickcityApplication,
                                   cloudPaymentsModel: CloudPaymentsModel,
                                   billingInfo: BillingInfo): CreditCardPresenter
            = CreditCardPresenter(app, cloudPaymentsModel, billingInfo)

    @Provides
    fun provideD3SPresenter(app: KickcityApplication,
                            cloudPaymentsModel: CloudPaymentsModel,
                            billingInfo: BillingInfo): D3SPresenter
            = D3SPresenter(app, cloudPaymentsModel, billingInfo)

    @Provides
    fun provideBTPresenter(app: KickcityApplication,
                           cloudPaymentsModel: CloudPaymentsModel,
                           billingInfo: BillingInfo): BrainTreePresenter
            = BrainTreePresenter(app, cloudPaymentsModel, billingInfo)

    /**
     * Like the ticket list and confirmation presenters, this needs only the application and
     * BillingInfo.
     */
    @Provides
    fun provideQuestionsPresenter(app: KickcityApplication,
                                  billingInfo: BillingInfo): QuestionsPresenter
            = QuestionsPresenter(app, billingInfo)
}
