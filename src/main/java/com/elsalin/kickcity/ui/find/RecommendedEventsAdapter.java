/*
 * Shows recommended events as rows with a cover image and a title that open the event's info
 * screen when tapped. onCreateViewHolder inflates one item layout for every view type. Each holder
 * binds its views with ButterKnife in its constructor and routes clicks through
 * callWithCorrectPosition to recommendedEventClick, which takes the event at that position from
 * the adapter's items.
 */
package com.elsalin.kickcity.ui.find;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.kt.frontend.base.BaseListAdapter;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity;
import com.elsalin.kickcity.ui.feed.BindingViewHolder;

public class RecommendedEventsAdapter extends BaseListAdapter<Event, RecommendedEventsAdapter.RecommendedEventsViewHolder> {

    public RecommendedEventsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecommendedEventsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses list_recommended_events_item.
        return new RecommendedEventsViewHolder(getInflater().inflate(R.layout.list_recommended_events_item, parent, false));
    }


    public class RecommendedEventsViewHolder extends BindingViewHolder<Event>{

        @BindView(R.id.recommended_events_item_image)
        ImageView coverView;
        @BindView(R.id.recommended_events_item_title)
        TextView eventTitleView;

        public RecommendedEventsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener((view) -> callWithCorrectPosition(RecommendedEventsAdapter.this::recommendedEventClick));
        }

        @Override
        public void bind(Event event) {
            // Glide is asked to load only when a cover exists. With a null cover, no load is
            // started and any earlier load into the view is cleared.
            if (event.getCover() != null)
            {
                // The load uses the row view's context, and centerCrop fills the cover area,
                // trimming the edges of images whose shape differs from it.
                Glide.with(itemView.getContext())
                        .load(event.getCover())
                        .centerCrop()
                        .into(coverView);
            }
            else
            {
                Glide.clear(coverView);
            }
            // The title is set on every bind, so a recycled row never keeps the previous event's
            // title.
            eventTitleView.setText(event.getTitle());
        }
    }

    void recommendedEventClick (int position) {
        getContext().startActivity(EventInfoActivity.Companion.getIntent(getContext(), getItems().get(position)));
    }
}
