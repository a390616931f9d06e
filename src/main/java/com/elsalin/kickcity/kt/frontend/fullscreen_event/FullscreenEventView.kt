/*
 * Callbacks the full-screen event screen receives for user id, join, leave, tickets and loading,
 * plus error handling.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event

import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface FullscreenEventView : ErrorHandlingView {
    fun onUserIdGot(userId: String)

    fun onEventJoined(event: Event)

    fun onEventLeft(event: Event)

    fun onTicketsDbUpdated()

    fun onEventLoaded(event: Event)
}
