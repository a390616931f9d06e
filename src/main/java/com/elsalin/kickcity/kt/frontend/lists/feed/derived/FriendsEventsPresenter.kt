/*
 * Presenter for the friends-events list that shares the friendsEventsModel of the injected
 * SingletonFeedModel, and supplies the page request that BaseListPresenter runs.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import com.elsalin.kickcity.kt.frontend.lists.feed.FeedListView

import javax.inject.Inject

class FriendsEventsPresenter @Inject constructor(
    app: KickcityApplication,
    singletonFeed: SingletonFeedModel
) : BaseListPresenter<Event, FeedListView>(app, singletonFeed.friendsEventsModel) {

    /**
     * Maps the token and paging window onto the search for events with friends; for example,
     * offset 0 with limit 10 asks for the first ten items.
     */
    override val request = { token: String, offset: Int, limit: Int ->
        apiNewDbClient.searchEventsWithFriends(offset, limit, accessToken = token)
    }

}
