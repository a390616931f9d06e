/*
 * Dagger subcomponent for one billing flow, built from BillingModule. It exposes BillingInfo so
 * BillingActivity can save it into instance state, and it injects each fragment of the flow.
 */
package com.elsalin.kickcity.kt.frontend.billing.base

import com.elsalin.kickcity.kt.frontend.billing.BrainTreeFragment
import com.elsalin.kickcity.kt.frontend.billing.D3SFragment
import com.elsalin.kickcity.kt.frontend.billing.card.CreditCardFragment
import com.elsalin.kickcity.kt.frontend.billing.confirmation.BillingConfirmationFragment
import com.elsalin.kickcity.kt.frontend.billing.questions.QuestionsFragment
import com.elsalin.kickcity.kt.frontend.billing.tickets.TicketsListFragment
import dagger.Subcomponent

@Subcomponent(modules = arrayOf(BillingModule::class))
interface BillingComponent {
    /**
     * BillingActivity reads this in onSaveInstanceState.
     */
    fun billingInfo(): BillingInfo

    fun inject(brainTreeFragment: BrainTreeFragment)
    fun inject(d3SFragment: D3SFragment)
    fun inject(creditCardFragment: CreditCardFragment)
    fun inject(billingConfirmationFragment: BillingConfirmationFragment)
    fun inject(questionsFragment: QuestionsFragment)
    fun inject(ticketsListFragment: TicketsListFragment)
}
