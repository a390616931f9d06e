/*
 * Adapts a Kotlin lambda on a nullable value to RxJava's Action1 callback.
 */
package com.elsalin.kickcity.base.models

import rx.functions.Action1

internal class UserModelAction1 (private val function: (param: Any?) -> Unit) : Action1<Any?> {
    override fun call(x: Any?): Unit = function(x)
}
