/*
 * Implements ButterKnife's ViewBinder for FindEventsFragment by creating a
 * FindEventsFragment_ViewBinding for the given target and source and returning it as the Unbinder.
 */
package com.elsalin.kickcity.ui.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindEventsFragment_ViewBinder implements ViewBinder<FindEventsFragment> {
  @Override
  public Unbinder bind(Finder finder, FindEventsFragment target, Object source) {
    return new FindEventsFragment_ViewBinding<>(target, finder, source);
  }
}
