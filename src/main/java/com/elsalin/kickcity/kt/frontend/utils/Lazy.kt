/*
 * Property delegate that computes its value on the first read and caches it. It records itself in
 * LazyRegistry under the owning object, so a registry reset makes the next read compute again.
 */
package com.elsalin.kickcity.kt.frontend.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class Lazy<T, out V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    // Marks a value that has not been computed yet (or was reset)
    private object Empty
    private var value: Any? = Empty

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // This registers on every read, and the registry's set ignores repeats; a null owner
        // throws here.
        LazyRegistry.register(thisRef!!, this)
        if (value == Empty) {
            value = initializer(thisRef, property)
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    fun reset() {
        value = Empty
    }
}
