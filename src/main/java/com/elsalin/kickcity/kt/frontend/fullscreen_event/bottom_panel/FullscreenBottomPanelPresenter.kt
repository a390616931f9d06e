/*
 * Sends like and unlike requests for an event and reports the results to the bound panel view.
 * Each request first fetches the access token and flat-maps it into the matching API call.
 * defaultSubscription then routes success and failure to view callbacks, each wrapped in
 * executeIfViewBounded. A like passes the returned EventLike on, and an unlike passes its error
 * on.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.bottom_panel

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.EventLike
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter
import rx.Single

class FullscreenBottomPanelPresenter(kickcityApplication: KickcityApplication) : BaseTokenPresenter<FullscreenBottomPanelView>(kickcityApplication) {
    internal fun likeEvent(eventId: String) {
        // The API call takes the token as an argument, so it can only be built inside the flatMap
        // after the token arrives.
        val single: Single<EventLike> = tokenStorageModel.fetchAccessToken().flatMap {
            apiNewDbClient.like(eventId, it)
        }
        defaultSubscription(single, { like ->
            executeIfViewBounded { it.onEventLiked(like) }
        }, {
            executeIfViewBounded { it.onEventLikeError() }
        })
    }

    internal fun unlikeEvent(eventId: String) {
        val single: Single<EventLike> = tokenStorageModel.fetchAccessToken().flatMap {
            apiNewDbClient.unlike(eventId, it)
        }
        defaultSubscription(single, {
            executeIfViewBounded { it.onEventUnliked() }
        }, { e ->
            executeIfViewBounded { it.onEventUnlikeError(e) }
        })
    }
}
