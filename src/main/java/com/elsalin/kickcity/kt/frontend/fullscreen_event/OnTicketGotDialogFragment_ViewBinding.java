/*
 * Connects the close view and the button view of OnTicketGotDialogFragment to onCloseClicked and
 * onButtonClicked through debouncing listeners. The constructor finds both views as required
 * views, and unbind removes both listeners, drops the views and nulls target.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public final class OnTicketGotDialogFragment_ViewBinding implements Unbinder {
  private OnTicketGotDialogFragment target;

  private View closeView;

  private View buttonView;

  public OnTicketGotDialogFragment_ViewBinding(final OnTicketGotDialogFragment target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, 2131689697, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = finder.findRequiredView(source, 2131689698, "method 'onButtonClicked'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws here because target is already null, before it can reach the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    closeView.setOnClickListener(null);
    closeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
