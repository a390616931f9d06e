/*
 * Receives onSuccess after QuestionsPresenter saves the answers, plus inherited error callbacks.
 */
package com.elsalin.kickcity.kt.frontend.billing.questions

import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface QuestionsView : ErrorHandlingView {
    fun onSuccess()
}
