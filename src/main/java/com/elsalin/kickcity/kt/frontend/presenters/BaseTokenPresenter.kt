/*
 * Presenter for ErrorHandlingView views that also implements ApiDelegate by delegating to the
 * application component's apiDelegate(). Its standardSubscription overloads build on
 * defaultSubscription. A result reaches the view only if one is bound when it is delivered, and
 * errors go by default to ViewErrorHandler, which calls handleErrorIfViewBound. Single overloads
 * turn the Single into an Observable and reuse the Observable path, so every variant ends in one
 * code path.
 */
package com.elsalin.kickcity.kt.frontend.presenters

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.api.ApiDelegate
import com.elsalin.kickcity.kt.frontend.utils.PresenterConfig
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

import rx.Completable
import rx.Observable
import rx.Single
import rx.Subscription

open class BaseTokenPresenter<V : ErrorHandlingView>(app: KickcityApplication,
                                                     config: PresenterConfig) :
    BasePresenter<V>(app, config), ApiDelegate by app.applicationComponent.apiDelegate() {

    constructor(app: KickcityApplication) :
        this(app, app.applicationComponent.presenterConfig())

    /**
     * This is open so subclasses can reroute errors. Because ViewErrorHandler calls this member,
     * an override applies to every default error handler.
     */
    protected open fun handleErrorIfViewBound(error: Throwable) {
        executeIfViewBounded { view ->
            when (error) {
                is KickcityException -> view.onError(error)
                else -> view.onNetworkProblems(error)
            }
        }
    }

    // standard subscriptions: results go to the bound view, errors to handleErrorIfViewBound

    protected fun standardSubscription(): (Throwable) -> Unit = ViewErrorHandler(this)

    protected fun standardSubscription(error: Throwable) = handleErrorIfViewBound(error)

    /**
     * Returns a new handler object on each call. Like the no-argument standardSubscription, it
     * forwards errors to handleErrorIfViewBound.
     */
    protected fun standardErrorHandler(): (Throwable) -> Unit = ViewErrorHandler(this)

    /**
     * If the view is unbound when completion arrives, the callback is skipped and the result is
     * dropped.
     */
    protected fun standardSubscription(completable: Completable, callback: (V) -> Unit): Subscription =
        completable.defaultSubscription({ executeIfViewBounded(callback) }, ViewErrorHandler(this))

    /**
     * The bound view is looked up again for each emitted value, not captured at subscribe time.
     */
    protected fun <T> standardSubscription(observable: Observable<T>, callback: (V, T) -> Unit,
                                           onError: (Throwable) -> Unit): Subscription =
        observable.defaultSubscription({ value -> executeIfViewBounded { callback(it, value) } }, onError)

    protected fun <T> standardSubscription(observable: Observable<T>, callback: (V, T) -> Unit): Subscription =
        standardSubscription(observable, callback, ViewErrorHandler(this))

    /**
     * After toObservable, the single success value arrives as exactly one onEach call.
     */
    protected fun <T> standardSubscription(single: Single<T>, callback: (V, T) -> Unit,
                                           onError: (Throwable) -> Unit): Subscription =
        standardSubscription(single.toObservable(), callback, onError)

    protected fun <T> standardSubscription(single: Single<T>, callback: (V, T) -> Unit): Subscription =
        standardSubscription(single.toObservable(), callback)

    /**
     * Fetches the access token, then flatMap passes it to tokenCall; for example, token "abc"
     * leads to tokenCall("abc"). A failure in either step goes to the default handler.
     */
    protected fun <T> standardSubscription(tokenCall: (String) -> Single<T>, callback: V.(T) -> Unit): Subscription =
        standardSubscription(tokenStorageModel.fetchAccessToken().flatMap(tokenCall)) { view, value -> view.callback(value) }

    /**
     * The JvmName keeps this extension from clashing on the JVM with the member overload that
     * takes the Completable as its first parameter.
     */
    @JvmName("standardCompletableSubscription")
    protected fun Completable.standardSubscription(callback: (V) -> Unit): Subscription =
        standardSubscription(this, callback)

    @JvmName("standardSingleSubscription")
    protected fun <T> Single<T>.standardSubscription(callback: (V, T) -> Unit): Subscription =
        standardSubscription(this, callback)

    protected fun <T> Single<T>.standardSubscription(onError: (Throwable) -> Unit, callback: (V, T) -> Unit): Subscription =
        standardSubscription(this, callback, onError)

    @JvmName("standardObservableSubscription")
    protected fun <T> Observable<T>.standardSubscription(callback: (V, T) -> Unit): Subscription =
        standardSubscription(this, callback)

    @JvmName("standardObservableSubscription")
    protected fun <T> Observable<T>.standardSubscription(callback: (V, T) -> Unit,
                                                         onError: (Throwable) -> Unit): Subscription =
        standardSubscription(this, callback, onError)

    // the error handler forwarding errors of standard subscriptions to the bound view

    class ViewErrorHandler(private val presenter: BaseTokenPresenter<*>) :
        ((Throwable) -> Unit) {

        // Calls through the presenter reference so overrides of handleErrorIfViewBound take
        // effect. The handler keeps the presenter reachable for as long as the subscription holds
        // it.
        override fun invoke(it: Throwable) {
            presenter.handleErrorIfViewBound(it)
        }
    }
}
