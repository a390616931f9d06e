/*
 * Connects the login, no-account and forgot-password views of LoginFragment to its handlers
 * through Butter Knife. The constructor finds each view in source, stores it and sets a debouncing
 * click listener that forwards to the matching fragment method. unbind() removes every listener
 * and drops the view and fragment references, and it may be called only once per binding.
 */
package com.elsalin.kickcity.kt.frontend.auth.login;

import android.view.View;

import com.elsalin.kickcity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public final class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginButtonView;

  private View noAccountButtonView;

  private View forgotPasswordView;

  public LoginFragment_ViewBinding(final LoginFragment target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent, and the string names the bound method in the
    // error message.
    view = finder.findRequiredView(source, R.id.button_login, "method 'onLoginButtonClicked$app_prodRelease'");
    loginButtonView = view;
    // Debouncing drops rapid repeat clicks, so one double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, R.id.button_no_account, "method 'onNoAccountButtonClicked$app_prodRelease'");
    noAccountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoAccountButtonClicked$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, R.id.text_forgot_password, "method 'onForgotPasswordClicked$app_prodRelease'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked$app_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is cleared at the end, a second unbind() lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listener is cleared before the view is dropped, so the view no longer holds the fragment
    // through the anonymous listener.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    noAccountButtonView.setOnClickListener(null);
    noAccountButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;

    target = null;
  }
}
