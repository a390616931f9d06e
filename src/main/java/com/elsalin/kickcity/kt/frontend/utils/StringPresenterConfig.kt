/*
 * Presenter config that carries one string beside the two schedulers; the second constructor
 * copies both schedulers from a BasePresenterConfig.
 */
package com.elsalin.kickcity.kt.frontend.utils

import rx.Scheduler

data class StringPresenterConfig(
        override val ioScheduler: Scheduler,
        override val uiScheduler: Scheduler,
        val string: String
) : PresenterConfig {

    constructor(basePresenterConfig: BasePresenterConfig, string: String) : this(
            basePresenterConfig.ioScheduler,
            basePresenterConfig.uiScheduler,
            string)

}
