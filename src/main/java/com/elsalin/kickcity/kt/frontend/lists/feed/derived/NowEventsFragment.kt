/*
 * Feed fragment for events happening now, taking its presenter lazily from the application
 * component.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.frontend.lists.feed.FeedFragment

class NowEventsFragment: FeedFragment() {
    override val presenter: NowEventsPresenter by lazy { KickcityApplication.getApplicationComponent(context).nowEventsPresenter() }
    /**
     * Overrides the base display type with 1 for this feed's adapter.
     */
    override val adapterDisplayType = 1.toLong()
}
