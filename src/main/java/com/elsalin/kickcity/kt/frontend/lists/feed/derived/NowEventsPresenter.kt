/*
 * Presenter for the now-events list that shares the nowEventsModel of the injected
 * SingletonFeedModel, and supplies the page request that BaseListPresenter runs.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import com.elsalin.kickcity.kt.frontend.lists.feed.FeedListView

import javax.inject.Inject

class NowEventsPresenter @Inject constructor(
    app: KickcityApplication,
    singletonFeed: SingletonFeedModel
) : BaseListPresenter<Event, FeedListView>(app, singletonFeed.nowEventsModel) {

    /**
     * Maps the token and paging window onto the search for current events; for example, offset 10
     * with limit 10 asks for items 11 to 20.
     */
    override val request = { token: String, offset: Int, limit: Int ->
        apiNewDbClient.searchEventsNow(offset, limit, accessToken = token)
    }

}
