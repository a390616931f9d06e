/*
 * Hooks the signUp view of a SocialRegistrationFragment to its onSignUpClicked method, and unhooks
 * it on unbind. The stored view exists so the listener can be removed later and the fragment
 * released.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import android.view.View;

import com.elsalin.kickcity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public final class SocialRegistrationFragment_ViewBinding implements Unbinder {
  private SocialRegistrationFragment target;

  private View signUpView;

  public SocialRegistrationFragment_ViewBinding(final SocialRegistrationFragment target,
      Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing R.id.signUp makes findRequiredView throw. The quoted method name appears in that
    // message.
    view = finder.findRequiredView(source, R.id.signUp, "method 'onSignUpClicked'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // After the first unbind, target is null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    signUpView.setOnClickListener(null);
    signUpView = null;

    this.target = null;
  }
}
