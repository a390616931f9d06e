/*
 * Butter Knife binder for LoginFragment that returns a new LoginFragment_ViewBinding to set up and
 * later remove its click listeners.
 */
package com.elsalin.kickcity.kt.frontend.auth.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginFragment_ViewBinder implements ViewBinder<LoginFragment> {
  @Override
  public Unbinder bind(Finder finder, LoginFragment target, Object source) {
    return new LoginFragment_ViewBinding(target, finder, source);
  }
}
