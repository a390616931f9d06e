/*
 * Hands component caching to a ComponentCacheActivityDelegate. onCreate seeds the delegate from
 * the last retained non-configuration instance, saved state is forwarded to it, and whatever it
 * returns is what the activity keeps across configuration changes. The ID and component accessors
 * only forward to the delegate.
 */
package com.elsalin.kickcity.kt.frontend.utils.component

import android.os.Bundle

import com.elsalin.kickcity.ui.base.ActivityWithFragments

/**
 * @see ComponentCacheActivityDelegate
 */
abstract class ComponentCacheActivity: ActivityWithFragments() {

    private val delegate = ComponentCacheActivityDelegate()

    abstract fun onCacheInitialized(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cache is restored and the subclass hook runs before super.onCreate, so anything the
        // superclass builds during onCreate already finds the cache filled.
        delegate.onCreate(savedInstanceState, lastCustomNonConfigurationInstance)
        onCacheInitialized(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegate.onSaveInstanceState(outState)
    }

    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return delegate.onRetainCustomNonConfigurationInstance()
    }

    fun generateId() = delegate.generateId()

    fun <C> getComponent(id: Long): C = delegate.getComponent(id)

    fun setComponent(id: Long, component: Any?) = delegate.setComponent(id, component)
}
