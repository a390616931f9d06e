/*
 * Tracks, for each owner object, the Lazy delegates read on it, so reset(owner) clears them all;
 * both map levels use weak keys, so entries drop once unreachable.
 */
package com.elsalin.kickcity.kt.frontend.utils

import java.util.Collections
import java.util.WeakHashMap

internal object LazyRegistry {

    private val lazyMap = WeakHashMap<Any, MutableCollection<Lazy<*, *>>>()

    fun register(target: Any, lazy: Lazy<*, *>) {
        val collection =
                lazyMap.getOrPut(target) { Collections.newSetFromMap(WeakHashMap<Lazy<*, *>, Boolean>()) }
        collection.add(lazy)
    }

    fun reset(target: Any) {
        // An owner with no recorded delegates is ignored.
        lazyMap[target]?.let {
            for (lazy in it) {
                lazy.reset()
            }
        }
    }
}
