/*
 * Presenter for nearby events whose observe only subscribes to LocationModel.location and forwards
 * it to the view's locationGot. The base list observation and start wait for continueWithLocation,
 * and each page request searches by the location's latitude and longitude.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.LocationModel
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import com.elsalin.kickcity.kt.frontend.lists.feed.FeedListView

import javax.inject.Inject

class NearEventsPresenter @Inject constructor(
    app: KickcityApplication,
    private val locationModel: LocationModel,
    singletonFeed: SingletonFeedModel
) : BaseListPresenter<Event, FeedListView>(app, singletonFeed.nearEventsModel) {

    /**
     * Replaces the base observe, so list changes are not observed until continueWithLocation runs.
     * The subscription ends when the view unbinds.
     */
    override fun observe() {
        unsubscribeOnUnbindView(
            standardSubscription(locationModel.location, FeedListView::locationGot)
        )
    }

    /**
     * flatMap runs the search only after location emits, so each page request uses the coordinates
     * it delivers.
     */
    override val request = { token: String, offset: Int, limit: Int ->
        locationModel.location.flatMap { location ->
            apiNewDbClient.searchEventsNear(lat = location.lat, lon = location.lon, offset = offset, limit = limit, accessToken = token)
        }
    }

    /**
     * Calls the base observe and start, skipping the location-only override. It belongs after the
     * location is known, as the fragment does from locationGot.
     */
    fun continueWithLocation() {
        super.observe()
        super.start()
    }

}
