/*
 * Butter Knife entry point that binds a MapFragment by constructing MapFragment_ViewBinding for
 * the source and returning it as the Unbinder.
 */
package com.elsalin.kickcity.ui.utils.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapFragment_ViewBinder implements ViewBinder<MapFragment> {
  @Override
  public Unbinder bind(Finder finder, MapFragment target, Object source) {
    return new MapFragment_ViewBinding<>(target, finder, source);
  }
}
