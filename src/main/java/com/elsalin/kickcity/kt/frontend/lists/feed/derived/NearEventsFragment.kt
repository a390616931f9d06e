/*
 * Feed of nearby events that needs a location before it loads. Refreshing without one only asks
 * the presenter to observe the location, and the resulting locationGot call starts observation and
 * loading.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.Location
import com.elsalin.kickcity.kt.frontend.lists.feed.FeedFragment

class NearEventsFragment: FeedFragment() {
    override val presenter: NearEventsPresenter by lazy { KickcityApplication.getApplicationComponent(context).nearEventsPresenter() }
    /**
     * Overrides the base display type with 2 for this feed's adapter.
     */
    override val adapterDisplayType = 2.toLong()


    override fun locationGot(location: Location?) {
        super.locationGot(location)
        // Runs after super so the base handling of the location is done before loading begins.
        presenter.continueWithLocation()
    }

    override fun refreshFeed() {
        // Without a known location, fetch it first; loading then continues from locationGot
        if (adapter.location == null) {
            presenter.observe()
        } else {
            super.refreshFeed()
        }
    }

}
