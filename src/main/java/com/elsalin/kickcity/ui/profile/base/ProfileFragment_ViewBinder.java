/*
 * Hands ButterKnife a binding for a ProfileFragment; ProfileFragment_ViewBinding does all the
 * lookups and is returned as the Unbinder.
 */
package com.elsalin.kickcity.ui.profile.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileFragment_ViewBinder implements ViewBinder<ProfileFragment> {
  @Override
  public Unbinder bind(Finder finder, ProfileFragment target, Object source) {
    return new ProfileFragment_ViewBinding<>(target, finder, source);
  }
}
