/*
 * Butter Knife binder for ResetPasswordFragment that returns a new
 * ResetPasswordFragment_ViewBinding, which owns the reset click listener.
 */
package com.elsalin.kickcity.kt.frontend.auth.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetPasswordFragment_ViewBinder implements ViewBinder<ResetPasswordFragment> {
  @Override
  public Unbinder bind(Finder finder, ResetPasswordFragment target, Object source) {
    return new ResetPasswordFragment_ViewBinding(target, finder, source);
  }
}
