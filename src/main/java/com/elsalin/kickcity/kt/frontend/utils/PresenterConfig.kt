/*
 * Pair of Rx schedulers, for I/O and UI, that presenters are configured with.
 */
package com.elsalin.kickcity.kt.frontend.utils

import rx.Scheduler

interface PresenterConfig {
    val ioScheduler: Scheduler
    val uiScheduler: Scheduler
}
