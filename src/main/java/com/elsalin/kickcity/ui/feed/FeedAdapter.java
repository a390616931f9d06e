/*
 * Feeds a list of Events into EventViewHolders, giving every holder the same display type and the
 * adapter itself as location provider. The location is kept in one field, so setLocation changes
 * what distance rows show only when they are next bound; it does not trigger a refresh.
 */
package com.elsalin.kickcity.ui.feed;

import android.content.Context;
import android.view.ViewGroup;

import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.kt.backend.entities.Location;
import com.elsalin.kickcity.kt.frontend.base.BaseListAdapter;

import java.util.List;

public final class FeedAdapter
        extends BaseListAdapter<Event, EventViewHolder>
        implements EventViewHolder.HolderLocationProvider {

    private final int displayType;
    private Location location;

    public FeedAdapter(Context context) {
        // Display type 0 makes rows show the event start date.
        this(context, 0);
    }

    public FeedAdapter(Context context, int displayType) {
        super(context);
        this.displayType = displayType;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets the adapter-wide displayType, whatever the viewType.
        return new EventViewHolder(getInflater(), parent, displayType, this);
    }

    public void setEvents(List<Event> events) {
        setItems(events);
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public Location getLocation() {
        // May be null until setLocation is called, and EventViewHolder then clears its distance
        // text.
        return location;
    }
}
