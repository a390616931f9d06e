/*
 * Connects the view-binding library's ViewBinder interface to EventOptionsFragment by constructing
 * an EventOptionsFragment_ViewBinding, which does all view lookups and listener setup in its
 * constructor.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EventOptionsFragment_ViewBinder implements ViewBinder<EventOptionsFragment> {
  @Override public Unbinder bind(Finder finder,
      final EventOptionsFragment target, Object source) {
    return new EventOptionsFragment_ViewBinding(target, finder, source);
  }
}
