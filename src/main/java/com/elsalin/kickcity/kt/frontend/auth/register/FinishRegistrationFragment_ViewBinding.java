/*
 * Connects the done button of a FinishRegistrationFragment to its onDoneClicked$app_prodRelease
 * method, and undoes that connection on unbind. Keeping the target and the view in fields lets
 * unbind detach the listener, so the view stops referencing the fragment.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import android.view.View;

import com.elsalin.kickcity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public final class FinishRegistrationFragment_ViewBinding implements Unbinder {
  private FinishRegistrationFragment target;

  private View doneView;

  public FinishRegistrationFragment_ViewBinding(final FinishRegistrationFragment target,
      Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if R.id.done is missing from source. The quoted method name is only
    // used to describe that failure.
    view = finder.findRequiredView(source, R.id.done, "method 'onDoneClicked$app_prodRelease'");
    doneView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked$app_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind nulls target, so a second call stops here instead of touching a nulled
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    doneView.setOnClickListener(null);
    doneView = null;

    this.target = null;
  }
}
