/*
 * Presenter config that carries a user, possibly null, beside the two schedulers; the second
 * constructor takes both schedulers from a BasePresenterConfig.
 */
package com.elsalin.kickcity.kt.frontend.utils

import com.elsalin.kickcity.kt.backend.entities.User
import rx.Scheduler

data class UserPresenterConfig(
        override val ioScheduler: Scheduler,
        override val uiScheduler: Scheduler,
        val user: User?
) : PresenterConfig {

    constructor(basePresenterConfig: BasePresenterConfig, user: User?) : this(
            basePresenterConfig.ioScheduler,
            basePresenterConfig.uiScheduler,
            user)

}
