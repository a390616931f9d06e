/*
 * Sends an error to a bound ErrorHandlingView. A KickcityException goes to onError and any other
 * throwable to onNetworkProblems. Nothing happens when no view is bound.
 */
@file:JvmName("BasePresenterKt")

package com.elsalin.kickcity.kt.frontend.presenters

import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

fun <V : ErrorHandlingView> BasePresenter<V>.handleErrorIfViewBound(error: Throwable) {
    executeIfViewBounded { view ->
        when (error) {
            is KickcityException -> view.onError(error)
            else -> view.onNetworkProblems(error)
        }
    }
}
