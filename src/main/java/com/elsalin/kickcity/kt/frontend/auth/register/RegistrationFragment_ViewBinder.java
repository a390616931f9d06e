/*
 * Turns ButterKnife bind requests for a RegistrationFragment into a new
 * RegistrationFragment_ViewBinding, which the caller later unbinds.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegistrationFragment_ViewBinder implements ViewBinder<RegistrationFragment> {
  @Override
  public Unbinder bind(Finder finder, final RegistrationFragment target, Object source) {
    return new RegistrationFragment_ViewBinding(target, finder, source);
  }
}
