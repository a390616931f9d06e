/*
 * Turns ButterKnife bind requests for a SocialRegistrationFragment into a
 * SocialRegistrationFragment_ViewBinding, whose Unbinder the caller keeps.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SocialRegistrationFragment_ViewBinder implements ViewBinder<SocialRegistrationFragment> {
  @Override
  public Unbinder bind(Finder finder, final SocialRegistrationFragment target, Object source) {
    return new SocialRegistrationFragment_ViewBinding(target, finder, source);
  }
}
