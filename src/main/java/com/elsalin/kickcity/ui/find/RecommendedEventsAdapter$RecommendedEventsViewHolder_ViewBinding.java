/*
 * Fills a RecommendedEventsViewHolder's cover image and title fields from its item view by id, and
 * nulls both on unbind. A missing or wrongly typed view fails in the constructor. The holder's
 * views are set only while this binding exists, and a second unbind call throws because target is
 * already null.
 */
package com.elsalin.kickcity.ui.find;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;

public class RecommendedEventsAdapter$RecommendedEventsViewHolder_ViewBinding<T extends RecommendedEventsAdapter.RecommendedEventsViewHolder> implements Unbinder {
  protected T target;

  public RecommendedEventsAdapter$RecommendedEventsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.coverView = finder.findRequiredViewAsType(source, R.id.recommended_events_item_image, "field 'coverView'", ImageView.class);
    target.eventTitleView = finder.findRequiredViewAsType(source, R.id.recommended_events_item_title, "field 'eventTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coverView = null;
    target.eventTitleView = null;

    this.target = null;
  }
}
