/*
 * Adapts a nullable-to-nullable Kotlin lambda to RxJava's Func1, returning the lambda's result
 * unchanged.
 */
package com.elsalin.kickcity.base.models

import rx.functions.Func1

internal class UserModelFunc1 (private val function: (param: Any?) -> Any?) : Func1<Any?, Any?> {
    override fun call(x: Any?): Any? = function(x)
}
