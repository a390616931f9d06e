/*
 * Pairs the io and ui schedulers with the Event being worked on. The secondary constructor copies
 * both schedulers from a BasePresenterConfig, so callers only supply the event.
 */
package com.elsalin.kickcity.kt.frontend.utils

import com.elsalin.kickcity.kt.backend.entities.Event
import rx.Scheduler

/**
 * Presenter config for [com.elsalin.kickcity.kt.backend.entities.Event] operations
 */
data class EventPresenterConfig(override val ioScheduler: Scheduler,
                                override val uiScheduler: Scheduler,
                                val event: Event) : PresenterConfig {
    constructor(basePresenterConfig: BasePresenterConfig, event: Event) : this(basePresenterConfig.ioScheduler,
            basePresenterConfig.uiScheduler,
            event)
}
