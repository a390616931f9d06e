/*
 * Connects three views of the full event info layout (left, more and date) to click handlers on
 * FullInfoEventFragment through debouncing listeners. The constructor finds and wires each view in
 * turn, and unbind removes the listeners, drops the views and nulls target so that a second call
 * throws.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public final class FullInfoEventFragment_ViewBinding implements Unbinder {
  private FullInfoEventFragment target;

  private View leftView;

  private View moreView;

  private View dateView;

  public FullInfoEventFragment_ViewBinding(final FullInfoEventFragment target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, 2131689794, "method 'onLeftPressed$app_prodRelease'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftPressed$app_prodRelease();
      }
    });
    // The lookups run in left, more, date order, so if an id is missing the constructor stops
    // there and later views get no listener.
    view = finder.findRequiredView(source, 2131689793, "method 'onMorePressed$app_prodRelease'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMorePressed$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, 2131689797, "method 'onDatePressed$app_prodRelease'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePressed$app_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws instead of reaching the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    leftView.setOnClickListener(null);
    leftView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    dateView.setOnClickListener(null);
    dateView = null;

    this.target = null;
  }
}
