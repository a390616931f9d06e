/*
 * Connects ResetPasswordFragment's reset view to onResetPasswordClick through Butter Knife, using
 * a debouncing click listener. unbind() removes the listener and clears both references, and it
 * throws if it is called again.
 */
package com.elsalin.kickcity.kt.frontend.auth.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public final class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  private View resetPasswordView;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks this view, naming the bound method in its message.
    view = finder.findRequiredView(source, 2131689870, "method 'onResetPasswordClick$app_prodRelease'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPasswordClick$app_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;

    target = null;
  }
}
