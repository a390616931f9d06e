package com.elsalin.kickcity.kt.frontend.utils

/**
 * Interface which indicate for callers
 * that implementer will handle full screen progress events
 */
interface FullScreenProgressInvoker {
    /**
     * Implementers decide how the progress is shown; callers only signal start and end.
     */
    fun showFullScreenProgress()
    fun hideFullScreenProgress()
}
