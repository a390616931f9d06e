/*
 * Callbacks through which the presenter reports the results of like and unlike requests to the
 * bottom panel.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.bottom_panel

import com.elsalin.kickcity.kt.backend.entities.EventLike
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface FullscreenBottomPanelView : ErrorHandlingView {
    fun onEventLiked(like: EventLike)
    fun onEventLikeError()
    fun onEventUnliked()
    fun onEventUnlikeError(error: Throwable)
}
