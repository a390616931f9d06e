package com.elsalin.kickcity.ui.utils.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SocialButton_ViewBinder implements ViewBinder<SocialButton> {
  /**
   * The returned Unbinder clears the fields this binding assigns.
   */
  @Override public Unbinder bind(Finder finder, SocialButton target, Object source) {
    return new SocialButton_ViewBinding<>(target, finder, source);
  }
}
