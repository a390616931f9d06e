/*
 * Feed adapter: each row is a FeedEventViewHolder built with the display type and with this
 * adapter as its helper. A click opens the event screen for the tapped item.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed

import android.content.Context
import android.view.ViewGroup

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.Location
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity
import com.elsalin.kickcity.kt.frontend.lists.SequentialAdapter

class SequentialFeedAdapter(context: Context, private val displayType: Long) : SequentialAdapter<Event, FeedEventViewHolder>(context), FeedEventViewHolderHelper {

    companion object {}

    /**
     * Starts as null and is set by FeedFragment.locationGot. View holders read it through the
     * helper interface.
     */
    override var location: Location? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int) = FeedEventViewHolder(inflater.inflate(R.layout.item_feed_event, parent, false), displayType, this)

    override fun handleClick(position: Int) {
        val event = items.get(position)
        // Only a non-null item at that position opens EventInfoActivity.
        if (event != null) context.startActivity(EventInfoActivity.getIntent(context, event))
    }

}
