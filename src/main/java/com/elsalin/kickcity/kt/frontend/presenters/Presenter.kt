package com.elsalin.kickcity.kt.frontend.presenters

import android.os.Bundle

import com.elsalin.kickcity.application.KickcityApplication

import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Base class of presenter. Keeps track of its loading state and handles view binding.
 *
 * @param V type of view
 */
open class Presenter<out V>(private val kickcityApplication: KickcityApplication) {
    private var loaded: Boolean = false

    /**
     * Volatile because the view can be bound or unbound while other threads read it.
     */
    @Volatile
    private var view: V? = null
    private val unsubscribeOnUnbindViewSubscriptions = CompositeSubscription()
    private val unsubscribeOnDestroySubscriptions = CompositeSubscription()

    /**
     * Method invoked when presenter is loaded. Bundle can contain extra data for presenter's
     * creation. Default implementation just sets property of loaded to true.
     *
     * @param presenterBundle bundle with initialization data
     */
    open fun onLoad(presenterBundle: Bundle) {
        if (!loaded) {
            loaded = true
        }
    }

    /**
     * Method invoked when binding view to this presenter. Implementation binds given view and
     * fails if a previous view is still bound.
     *
     * @param view instance of view
     */
    open fun onBindView(view: @UnsafeVariance V) {
        // A second view cannot be bound until the first is unbound; binding also counts as loaded.
        if (this.view != null) {
            throw IllegalStateException("Previous view is not unbounded.")
        }

        loaded = true
        this.view = view
    }

    /**
     * Method invoked when this presenter is being unbound from its view. Clears subscriptions
     * added by [unsubscribeOnUnbindView] and checks that the same view is being unbound.
     *
     * @param view view from which the presenter should be unbound
     */
    open fun onUnbindView(view: @UnsafeVariance V) {
        val previousView = this.view
        // Cleared before the identity check, so these subscriptions are dropped even when the
        // check throws.
        unsubscribeOnUnbindViewSubscriptions.clear()

        if (previousView != view) {
            throw IllegalStateException(
                "onBindView() and onUnbindView() "
                        + "should be invoked on the same view"
            )
        }
        // Only after this can onBindView accept a new view.
        this.view = null
    }

    /**
     * Method invoked when presenter is being saved. State saving is not implemented yet.
     *
     * @param presenterBundle bundle for state data persistence
     */
    open fun onSave(presenterBundle: Bundle) {
    }

    /**
     * Executes given action if [view] is not null. As a view is marked volatile, it
     * can become null in other threads. View passed into given function is checked not to be null
     * to avoid race conditions.
     * @param action function which will be executed when view is bounded. Parameter of function
     * should be internal view of this presenter and must not be null.
     */
    fun executeIfViewBounded(action: (V) -> Unit) {
        // The view is read once, so the action runs on that snapshot even if another thread
        // unbinds meanwhile; with no view it does nothing.
        view?.let(action)
    }

    /**
     * Adds subscription to [unsubscribeOnUnbindViewSubscriptions].
     *
     * @param subscription subscription which will be unsubscribed when view is unbound.
     */
    protected fun unsubscribeOnUnbindView(subscription: Subscription) {
        unsubscribeOnUnbindViewSubscriptions.add(subscription)
    }

    @JvmName("unsubscribeThisOnUnbindView")
    protected fun Subscription.unsubscribeOnUnbindView() = unsubscribeOnUnbindView(this)
}
