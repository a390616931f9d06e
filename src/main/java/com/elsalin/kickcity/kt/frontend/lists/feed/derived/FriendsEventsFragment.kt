/*
 * Feed fragment for events with friends, taking its presenter lazily from the application
 * component.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived

import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.frontend.lists.feed.FeedFragment

class FriendsEventsFragment: FeedFragment() {
    override val presenter: FriendsEventsPresenter by lazy { KickcityApplication.getApplicationComponent(context).friendsEventsPresenter() }
    /**
     * String resource shown when this feed has no events.
     */
    override val emptyText = R.string.msg_content_loader_friends_events_none
}
