/*
 * Connects the ViewBinder interface to GeneralInfoEventFragment by constructing a
 * GeneralInfoEventFragment_ViewBinding, which finds the views and attaches listeners.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GeneralInfoEventFragment_ViewBinder implements ViewBinder<GeneralInfoEventFragment> {
  @Override public Unbinder bind(Finder finder,
      final GeneralInfoEventFragment target, Object source) {
    return new GeneralInfoEventFragment_ViewBinding(target, finder, source);
  }
}
