/*
 * Connects the ViewBinder interface to FullInfoEventFragment by returning a new
 * FullInfoEventFragment_ViewBinding, which performs the lookups and wiring itself.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullInfoEventFragment_ViewBinder implements ViewBinder<FullInfoEventFragment> {
  @Override public Unbinder bind(Finder finder,
      final FullInfoEventFragment target, Object source) {
    return new FullInfoEventFragment_ViewBinding(target, finder, source);
  }
}
