package com.elsalin.kickcity.kt.frontend.presenters

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.api.ApiDelegate
import com.elsalin.kickcity.kt.frontend.utils.PresenterConfig
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

/**
 * ApiDelegate calls go to the instance taken from the application component once, at construction.
 */
open class BaseTokenPresenter<V : ErrorHandlingView>(app: KickcityApplication,
                                                     config: PresenterConfig) :
    BasePresenter<V>(app, config), ApiDelegate by app.applicationComponent.apiDelegate() {

    constructor(app: KickcityApplication) :
        this(app, app.applicationComponent.presenterConfig())

    /**
     * A member beats the same-named extension in BasePresenterKt, and since it is open, the
     * handler classes below use any subclass override.
     */
    protected open fun handleErrorIfViewBound(error: Throwable) {
        executeIfViewBounded {
            when (error) {
                is KickcityException -> onError(error)
                else -> onNetworkProblems(error)
            }
        }
    }

    // error handlers forwarding errors of standard subscriptions to the bound view

    class StandardSubscriptionErrorHandler1(private val presenter: BaseTokenPresenter<*>) :
        ((Throwable) -> Unit) {

        /**
         * Each handler holds a strong reference to the presenter and only forwards to its error
         * handling.
         */
        override fun invoke(it: Throwable) {
            presenter.handleErrorIfViewBound(it)
        }
    }

    class StandardSubscriptionErrorHandler2(private val presenter: BaseTokenPresenter<*>) :
        ((Throwable) -> Unit) {
        override fun invoke(e: Throwable) {
            presenter.handleErrorIfViewBound(e)
        }
    }

    class StandardSubscriptionErrorHandler3(private val presenter: BaseTokenPresenter<*>) :
        ((Throwable) -> Unit) {
        override fun invoke(it: Throwable) {
            presenter.handleErrorIfViewBound(it)
        }
    }
}
