/*
 * ButterKnife binder that builds a new SideBarFragment_ViewBinding on each bind call; the returned
 * Unbinder later releases the views.
 */
package com.elsalin.kickcity.ui.sidebar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SideBarFragment_ViewBinder implements ViewBinder<SideBarFragment> {
  @Override
  public Unbinder bind(Finder finder, SideBarFragment target, Object source) {
    return new SideBarFragment_ViewBinding<>(target, finder, source);
  }

}
