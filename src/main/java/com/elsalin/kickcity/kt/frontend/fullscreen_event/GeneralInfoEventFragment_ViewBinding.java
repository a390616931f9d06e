/*
 * Connects six views of the general event info layout (close, right, join, invite, scan and people
 * amount) to click handlers on GeneralInfoEventFragment. The constructor finds each view through
 * the Finder, stores it, and gives it a debouncing listener that calls the matching target method.
 * unbind removes all six listeners, nulls the view fields and then target, which guards against a
 * second unbind.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public final class GeneralInfoEventFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null marks bindings that are already cleared.
   */
  private GeneralInfoEventFragment target;

  private View closeView;

  private View rightView;

  private View joinView;

  private View inviteView;

  private View scanView;

  private View peopleAmountView;

  public GeneralInfoEventFragment_ViewBinding(final GeneralInfoEventFragment target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent, and since the views are wired in this order, a
    // missing one leaves the views after it without listeners.
    view = finder.findRequiredView(source, 2131689792, "method 'onClosePressed$app_prodRelease'");
    closeView = view;
    // Debouncing keeps a rapid double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, 2131689791, "method 'onRightPressed$app_prodRelease'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightPressed$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, 2131689787, "method 'onJoinClicked$app_prodRelease'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinClicked$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, 2131689789, "method 'onInviteClicked$app_prodRelease'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, 2131689788, "method 'onScanClicked$app_prodRelease'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, 2131689785, "method 'onPeopleAmountClicked$app_prodRelease'");
    peopleAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPeopleAmountClicked$app_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // This check stops a repeated unbind before it touches the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching each listener before dropping the view removes the views' path to the anonymous
    // listeners, which capture target.
    closeView.setOnClickListener(null);
    closeView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    peopleAmountView.setOnClickListener(null);
    peopleAmountView = null;

    this.target = null;
  }
}
