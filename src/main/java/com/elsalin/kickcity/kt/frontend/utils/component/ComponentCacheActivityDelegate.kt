package com.elsalin.kickcity.kt.frontend.utils.component

import android.os.Bundle

/**
 * Holds the components of one activity by id. The holder itself is handed over as the retained
 * non-configuration instance, so the components live through configuration changes; only the next
 * free id is saved in the bundle, so ids stay unique after the process is recreated.
 */
class ComponentCacheActivityDelegate {

    private class Cache(var nextId: Long) {
        val components = HashMap<Long, Any>()
    }

    private lateinit var cache: Cache

    fun onCreate(savedInstanceState: Bundle?, lastNonConfigurationInstance: Any?) {
        cache = lastNonConfigurationInstance as? Cache ?: Cache(savedInstanceState?.getLong(NEXT_ID_KEY) ?: 0L)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(NEXT_ID_KEY, cache.nextId)
    }

    fun onRetainCustomNonConfigurationInstance(): Any? = cache

    fun generateId(): Long = cache.nextId++

    @Suppress("UNCHECKED_CAST")
    fun <C> getComponent(id: Long): C = cache.components[id] as C

    fun setComponent(id: Long, component: Any?) {
        if (component == null) cache.components.remove(id) else cache.components[id] = component
    }

    companion object {
        private const val NEXT_ID_KEY = "component_cache_next_id"
    }
}
