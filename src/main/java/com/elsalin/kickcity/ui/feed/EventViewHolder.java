/*
 * Displays one Event row in a RecyclerView: title, address and start time, attendance, view count,
 * cover image and category icon. A per-holder type fixed at creation decides what the time slot
 * shows: the start date, the remaining time, or the distance from the location that
 * HolderLocationProvider supplies. bind stores the event, so a click opens EventInfoActivity for
 * whichever event the row currently shows. ButterKnife.bind in the constructor fills the view
 * fields, and it must run before anything else touches them.
 */
package com.elsalin.kickcity.ui.feed;

import android.content.Context;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.Category;
import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.kt.backend.entities.GoingInfo;
import com.elsalin.kickcity.kt.backend.entities.Location;
import com.elsalin.kickcity.kt.backend.utils.DateUtils;
import com.elsalin.kickcity.kt.backend.utils.StringUtils;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity;

public final class EventViewHolder extends BindingViewHolder<Event> {

    @BindView(R.id.event_cover_view)
    ImageView coverView;
    @BindView(R.id.event_title_view)
    TextView titleView;
    @BindView(R.id.event_time_left)
    TextView timeLeft;
    @BindView(R.id.image_indicator)
    ImageView rightIconImage;
    @BindView(R.id.event_subtitle_view)
    TextView subtitleView;
    @BindView(R.id.event_time_remaining_view)
    TextView peopleAmountView;
    @BindView(R.id.event_type_view)
    ImageView typeView;
    @BindView(R.id.event_view_amount_view)
    TextView viewAmountView;

    /**
     * Queried on every bind with type 2, so each bind reads the provider's current location rather
     * than one captured at creation.
     */
    private final HolderLocationProvider locationProvider;
    /**
     * Fixed for the holder's lifetime; the switch in bind gives the meaning of 0, 1 and 2.
     */
    private final int type;
    /**
     * The last bound event; it is null until bind runs and is read by the click listener.
     */
    private Event event;

    public EventViewHolder(LayoutInflater inflater, ViewGroup parent, int type, HolderLocationProvider locationProvider) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        super(inflater.inflate(R.layout.event_item, parent, false));
        this.type = type;
        this.locationProvider = locationProvider;
        // Must come before the type check below, which uses rightIconImage.
        ButterKnife.bind(this, itemView);
        // The listener is set once per holder and reads the event field at click time, so a
        // recycled row opens the event it currently shows.
        itemView.setOnClickListener(view -> onItemClicked(getAdapterPosition(), itemView.getContext()));
        // Distance rows get their own indicator icon, set once here because type never changes for
        // this holder.
        if (type == 2) {
            rightIconImage.setImageDrawable(VectorDrawableCompat.create
                    (getContext().getResources(), R.drawable.ic_time_left, getContext().getTheme()));
        }
    }

    private void onItemClicked(int position, Context context) {
        context.startActivity(EventInfoActivity.Companion.getIntent(context, event));
    }

    @Override
    public void bind(Event extended) {
        // Stored first so the click listener always sees the event whose data is on screen.
        event = extended;
        Context context = itemView.getContext();
        titleView.setText(extended.getTitle());
        // The event_subtitle format string is filled with the address and the start time as hours
        // and minutes.
        String subtitle = String.format(context.getString(R.string.event_subtitle),
                extended.getAddress(), DateUtils.formatHoursMinutes(context, event.getStartDateTime()));
        subtitleView.setText(subtitle);
        // The text is cleared when there is no going info, otherwise a recycled row would keep the
        // previous event's count.
        if (extended.getGoing() != null) {
            peopleAmountView.setText(getGoingPeopleString(extended.getGoing()));
        } else {
            peopleAmountView.setText("");
        }
        viewAmountView.setText(Long.toString(event.getViewsCount()));
        // 0: start date, 1: remaining time, 2: distance to the user
        switch (type) {
            case 0:
                timeLeft.setText(DateUtils.formatDayMonth(context, extended.getStartDateTime()));
                break;
            case 1:
                timeLeft.setText(DateUtils.getRemainingString(getContext(), event.getEndDateTime()));
                break;
            case 2:
                // The location can be null. In that case the distance text is cleared, and binding
                // still goes on to load the cover and category icon.
                Location curLoc = locationProvider.getLocation();
                Log.d("REACTIVE_LOCATION", getClass().getSimpleName() + '.' + "getLocation: "
                        + (curLoc == null ? "null" : curLoc.toString()));
                // This break leaves only the switch, so the cover and category icon below are
                // still loaded.
                if (curLoc == null) {
                    Log.w("EventViewHolder", "bind: location is null");
                    timeLeft.setText("");
                    break;
                }
                timeLeft.setText(StringUtils.createDistanceString(getContext(), curLoc, event.getLocation()));
                break;
        }
        // Glide loads the cover into coverView, replacing the previous row's image when the holder
        // is recycled.
        Glide.with(itemView.getContext())
                .load(extended.getCover())
                .into(coverView);
        // The category is looked up by the event's categoryId, and its additional icon resource is
        // shown.
        typeView.setImageResource(Category.Companion.getCategoryById(event.getCategoryId()).getAdditionalIconRes());
    }

    /**
     * Reads the friend and other counts from the going info and lets StringUtils build the
     * displayed text.
     */
    private CharSequence getGoingPeopleString(GoingInfo goingInfo) {
        int friends = goingInfo.getFriendsCount();
        int others = goingInfo.getOthersCount();
        android.content.Context context = itemView.getContext();
        return StringUtils.createPeopleAmountString(context, friends, others);
    }

    /**
     * Supplies the current user location for distance rows; bind clears the text when this returns
     * null.
     */
    public interface HolderLocationProvider {
        public Location getLocation();
    }
}
