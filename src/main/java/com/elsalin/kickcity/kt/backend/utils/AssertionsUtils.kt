package com.elsalin.kickcity.kt.backend.utils

import android.app.Activity
import android.content.Context

object AssertionsUtils {
    /**
     * Fails fast when the host activity does not implement the callback interface a fragment casts
     * it to.
     */
    @JvmStatic
    fun assertActivityImplementsInterface(activity: Activity?, callbackInterface: Class<*>) =
        assertContextImplementsInterface(activity, callbackInterface)

    @JvmStatic
    fun assertContextImplementsInterface(context: Context?, callbackInterface: Class<*>) {
        if (!callbackInterface.isInstance(context)) {
            throw IllegalStateException("$context must implement ${callbackInterface.name}")
        }
    }

    @JvmStatic
    fun <T> assertNotNull(value: T?): T = value ?: throw NullPointerException("Value must not be null")
}
