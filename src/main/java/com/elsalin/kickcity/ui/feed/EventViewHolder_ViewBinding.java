/*
 * Assigns each of EventViewHolder's eight view fields by finding the view with its id in the
 * source and checking its class, and clears all of them again on unbind. The binding keeps its
 * target until unbind, and a second unbind throws.
 */
package com.elsalin.kickcity.ui.feed;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;

public final class EventViewHolder_ViewBinding implements Unbinder {
  private EventViewHolder target;

  public EventViewHolder_ViewBinding(EventViewHolder target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source or the view is of another
    // class; the quoted field name goes into that error message.
    target.titleView = finder.findRequiredViewAsType(source, R.id.event_title_view, "field 'titleView'", TextView.class);
    target.timeLeft = finder.findRequiredViewAsType(source, R.id.event_time_left, "field 'timeLeft'", TextView.class);
    target.rightIconImage = finder.findRequiredViewAsType(source, R.id.image_indicator, "field 'rightIconImage'", ImageView.class);
    target.subtitleView = finder.findRequiredViewAsType(source, R.id.event_subtitle_view, "field 'subtitleView'", TextView.class);
    target.peopleAmountView = finder.findRequiredViewAsType(source, R.id.event_time_remaining_view, "field 'peopleAmountView'", TextView.class);
    target.viewAmountView = finder.findRequiredViewAsType(source, R.id.event_view_amount_view, "field 'viewAmountView'", TextView.class);
    target.coverView = finder.findRequiredViewAsType(source, R.id.event_cover_view, "field 'coverView'", ImageView.class);
    target.typeView = finder.findRequiredViewAsType(source, R.id.event_type_view, "field 'typeView'", ImageView.class);
  }

  @Override public void unbind() {
    EventViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.timeLeft = null;
    target.rightIconImage = null;
    target.subtitleView = null;
    target.peopleAmountView = null;
    target.viewAmountView = null;
    target.coverView = null;
    target.typeView = null;

    // Dropping the reference means this binding no longer keeps the holder alive.
    this.target = null;
  }
}
