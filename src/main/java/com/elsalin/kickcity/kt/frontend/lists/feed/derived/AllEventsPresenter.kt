/*
 * Presenter for the all-events list that shares the allEventsModel held by the injected
 * SingletonFeedModel, and supplies the page request that BaseListPresenter runs.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import com.elsalin.kickcity.kt.frontend.lists.feed.FeedListView

import javax.inject.Inject

class AllEventsPresenter @Inject constructor(
    app: KickcityApplication,
    singletonFeed: SingletonFeedModel
) : BaseListPresenter<Event, FeedListView>(app, singletonFeed.allEventsModel) {

    /**
     * Receives an access token and a paging window and passes them straight to the unfiltered
     * event search; for example, offset 20 with limit 10 asks for items 21 to 30.
     */
    override val request = { token: String, offset: Int, limit: Int ->
        apiNewDbClient.searchEvents(offset, limit, accessToken = token)
    }

}
