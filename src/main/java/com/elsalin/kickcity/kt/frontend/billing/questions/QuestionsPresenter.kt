/*
 * Fetches an access token, then saves the question ids and their answers for the given
 * eventGoingId and billId. The outcome is delivered on the UI scheduler to the bound view's
 * onSuccess or to its error handler.
 */
package com.elsalin.kickcity.kt.frontend.billing.questions

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.frontend.billing.base.BaseBillingPresenter
import com.elsalin.kickcity.kt.frontend.billing.base.BillingInfo

class QuestionsPresenter(app: KickcityApplication, billingInfo: BillingInfo) : BaseBillingPresenter<QuestionsView>(app, billingInfo) {

    fun sendAnswers(eventGoingId: String, billId: String, questionIds: List<String>, answers: List<String>) {
        val apiRequest = tokenStorageModel.fetchAccessToken()
                .flatMapCompletable { token ->
                    val qa = questionIds.zip(answers).filter { it.second.isNotEmpty() }
                    apiNewDbClient.saveAnswers(token, eventGoingId, qa.map { it.first }, qa.map { it.second }, billId)
                }

        apiRequest
                .observeOn(config.uiScheduler)
                .subscribe(
                        {
                            executeIfViewBounded { it.onSuccess() }
                        },
                        { handleErrorIfViewBound(it) }
                )
    }
}
