package com.elsalin.kickcity.kt.frontend.utils

import rx.Scheduler

/**
 * Base presenter config
 */
data class BasePresenterConfig(override val ioScheduler: Scheduler,
                               override val uiScheduler: Scheduler) : PresenterConfig
