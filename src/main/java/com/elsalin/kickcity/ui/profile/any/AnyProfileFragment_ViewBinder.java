/*
 * Binder entry for AnyProfileFragment: bind creates an AnyProfileFragment_ViewBinding for the
 * target and source and returns it as the Unbinder.
 */
package com.elsalin.kickcity.ui.profile.any;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnyProfileFragment_ViewBinder implements ViewBinder<AnyProfileFragment> {
  @Override public Unbinder bind(Finder finder, AnyProfileFragment target, Object source) {
    return new AnyProfileFragment_ViewBinding<>(target, finder, source);
  }
}
