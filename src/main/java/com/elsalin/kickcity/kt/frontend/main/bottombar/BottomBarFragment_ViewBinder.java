/*
 * Lets ButterKnife bind a BottomBarFragment against a Finder and source by creating a
 * BottomBarFragment_ViewBinding. The returned Unbinder is what later clears those bindings.
 */
package com.elsalin.kickcity.kt.frontend.main.bottombar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomBarFragment_ViewBinder implements ViewBinder<BottomBarFragment> {
  @Override
  public Unbinder bind(Finder finder, BottomBarFragment target, Object source) {
    return new BottomBarFragment_ViewBinding(target, finder, source);
  }
}
