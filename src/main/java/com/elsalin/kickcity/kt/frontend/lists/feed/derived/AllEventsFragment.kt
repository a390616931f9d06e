/*
 * Shows the all-events feed through a presenter taken lazily from the application component, and
 * the first time items arrive it asks a hosting MainActivity to show its bottom bar tip.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.frontend.lists.feed.FeedFragment
import com.elsalin.kickcity.kt.frontend.main.MainActivity

class AllEventsFragment: FeedFragment() {
    private var requestedTip = false

    override val presenter by lazy { KickcityApplication.getApplicationComponent(context).allEventsPresenter() }

    override fun onItemsGot(items: List<Event>) {
        super.onItemsGot(items)
        // The flag lives on the fragment instance, so only the first delivery requests the tip,
        // and a host that is not a MainActivity skips it.
        if (!requestedTip) {
            requestedTip = true
            (activity as? MainActivity)?.onBottomBarTipRequested()
        }
    }

}
