/*
 * Routes clicks on the registration view to
 * RegistrationFragment.onRegistrationClick$app_prodRelease, and clears that route on unbind. The
 * view is kept in a field only so unbind can remove its listener and drop the reference.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import android.view.View;

import com.elsalin.kickcity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public final class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  private View registrationView;

  public RegistrationFragment_ViewBinding(final RegistrationFragment target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // The lookup throws if R.id.registration is absent. The quoted text identifies the bound
    // method in that error.
    view = finder.findRequiredView(source, R.id.registration, "method 'onRegistrationClick$app_prodRelease'");
    registrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegistrationClick$app_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled at the end of unbind, so this guard makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    registrationView.setOnClickListener(null);
    registrationView = null;

    this.target = null;
  }
}
