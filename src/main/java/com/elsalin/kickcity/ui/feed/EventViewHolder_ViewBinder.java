/*
 * Implements ButterKnife's ViewBinder for EventViewHolder by creating an
 * EventViewHolder_ViewBinding, whose constructor does the view lookups, and returning it as the
 * Unbinder.
 */
package com.elsalin.kickcity.ui.feed;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventViewHolder_ViewBinder implements ViewBinder<EventViewHolder> {
  @Override
  public Unbinder bind(Finder finder, EventViewHolder target, Object source) {
    return new EventViewHolder_ViewBinding(target, finder, source);
  }
}
