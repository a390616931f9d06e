/*
 * Links ButterKnife's ViewBinder to RecommendedEventsViewHolder. bind creates the binding that
 * fills the holder's cover and title views from source and returns it as the Unbinder that clears
 * them.
 */
package com.elsalin.kickcity.ui.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendedEventsAdapter$RecommendedEventsViewHolder_ViewBinder implements ViewBinder<RecommendedEventsAdapter.RecommendedEventsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommendedEventsAdapter.RecommendedEventsViewHolder target, Object source) {
    return new RecommendedEventsAdapter$RecommendedEventsViewHolder_ViewBinding<>(target, finder, source);
  }
}
