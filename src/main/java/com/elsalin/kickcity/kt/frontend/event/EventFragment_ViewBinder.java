/*
 * Hands ButterKnife an EventFragment_ViewBinding for the given fragment, Finder and view source.
 * The returned Unbinder undoes the binding.
 */
package com.elsalin.kickcity.kt.frontend.event;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventFragment_ViewBinder implements ViewBinder<EventFragment> {
  @Override
  public Unbinder bind(Finder finder, EventFragment target, Object source) {
    return new EventFragment_ViewBinding<>(target, finder, source);
  }
}
