/*
 * Extends the event list view contract with a callback that delivers a possibly null Location.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed

import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.Location
import com.elsalin.kickcity.kt.frontend.lists.BaseListView

interface FeedListView : BaseListView<Event> {
    fun locationGot(location: Location?)
}
