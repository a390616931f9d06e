/*
 * Adds RxJava 1 scheduler helpers to Presenter, using the IO and UI schedulers from a
 * PresenterConfig. The observeUi and subscribeIO extensions wrap observeOn and subscribeOn. Each
 * defaultSubscription applies subscribeIO, then observeUi, then subscribes with the given
 * callbacks. The non-extension overloads delegate to those extensions so they can be called with
 * the source as an ordinary argument. The returned Subscription is not registered anywhere here,
 * so the caller decides when to unsubscribe it.
 */
package com.elsalin.kickcity.kt.frontend.presenters

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.frontend.utils.PresenterConfig

import rx.Completable
import rx.Observable
import rx.Single
import rx.Subscription

open class BasePresenter<out V>(kickcityApplication: KickcityApplication,
                                val config: PresenterConfig) :
    Presenter<V>(kickcityApplication) {
    /**
     * Takes the config from the application component, so subclasses only need the application.
     */
    constructor(kickcityApplication: KickcityApplication) : this(
        kickcityApplication,
        kickcityApplication.applicationComponent.presenterConfig()
    )

    /**
     * observeOn moves only downstream notifications to the UI scheduler. Where the source does its
     * work is not affected.
     */
    fun Completable.observeUi(): Completable = observeOn(config.uiScheduler)

    fun <T> Single<T>.observeUi(): Single<T> = observeOn(config.uiScheduler)

    fun <T> Observable<T>.observeUi(): Observable<T> = observeOn(config.uiScheduler)

    /**
     * subscribeOn decides the thread on which subscription, and so the source's work, starts. Its
     * position in the chain does not matter.
     */
    fun Completable.subscribeIO(): Completable = subscribeOn(config.ioScheduler)

    fun <T> Single<T>.subscribeIO(): Single<T> = subscribeOn(config.ioScheduler)

    fun <T> Observable<T>.subscribeIO(): Observable<T> = subscribeOn(config.ioScheduler)

    // subscribe on the IO scheduler and deliver results on the UI scheduler

    protected fun Completable.defaultSubscription(onComplete: () -> Unit,
                                                  onError: (Throwable) -> Unit): Subscription =
        subscribeIO().observeUi().subscribe({ onComplete() }, { onError(it) })

    /**
     * For example, a network Single runs on config.ioScheduler and its onSuccess runs on
     * config.uiScheduler.
     */
    protected fun <T> Single<T>.defaultSubscription(onSuccess: (T) -> Unit,
                                                    onError: (Throwable) -> Unit): Subscription =
        subscribeIO().observeUi().subscribe({ onSuccess(it) }, { onError(it) })

    protected fun <T> Observable<T>.defaultSubscription(onEach: (T) -> Unit,
                                                        onError: (Throwable) -> Unit): Subscription =
        subscribeIO().observeUi().subscribe({ onEach(it) }, { onError(it) })

    /**
     * The JvmName is needed because this member and the Completable extension would both compile
     * to defaultSubscription(Completable, Function0, Function1) and clash on the JVM.
     */
    @JvmName("defaultCompletableSubscription")
    protected fun defaultSubscription(completable: Completable, onComplete: () -> Unit,
                                      onError: (Throwable) -> Unit): Subscription =
        completable.defaultSubscription(onComplete, onError)

    @JvmName("defaultSingleSubscription")
    protected fun <T> defaultSubscription(single: Single<T>, onSuccess: (T) -> Unit,
                                          onError: (Throwable) -> Unit): Subscription =
        single.defaultSubscription(onSuccess, onError)

    @JvmName("defaultObservableSubscription")
    protected fun <T> defaultSubscription(observable: Observable<T>, onEach: (T) -> Unit,
                                          onError: (Throwable) -> Unit): Subscription =
        observable.defaultSubscription(onEach, onError)
}
