/*
 * Butter Knife binder for InitialLoginFragment that returns a new
 * InitialLoginFragment_ViewBinding, which sets up the click listeners and later removes them.
 */
package com.elsalin.kickcity.kt.frontend.auth.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InitialLoginFragment_ViewBinder implements ViewBinder<InitialLoginFragment> {
  @Override
  public Unbinder bind(Finder finder, InitialLoginFragment target, Object source) {
    return new InitialLoginFragment_ViewBinding(target, finder, source);
  }
}
