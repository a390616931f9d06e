/*
 * Binder entry for MyProfileFragment: bind builds a MyProfileFragment_ViewBinding for the given
 * target and source and returns it as the Unbinder.
 */
package com.elsalin.kickcity.ui.profile;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProfileFragment_ViewBinder implements ViewBinder<MyProfileFragment> {
  @Override public Unbinder bind(Finder finder, MyProfileFragment target, Object source) {
    return new MyProfileFragment_ViewBinding<>(target, finder, source);
  }
}
