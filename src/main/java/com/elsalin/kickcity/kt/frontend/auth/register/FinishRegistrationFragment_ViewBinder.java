/*
 * Answers ButterKnife bind requests for a FinishRegistrationFragment by building a
 * FinishRegistrationFragment_ViewBinding. The caller keeps the returned Unbinder to clear the
 * click listener later.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinishRegistrationFragment_ViewBinder implements ViewBinder<FinishRegistrationFragment> {
  @Override
  public Unbinder bind(Finder finder, final FinishRegistrationFragment target, Object source) {
    return new FinishRegistrationFragment_ViewBinding(target, finder, source);
  }
}
