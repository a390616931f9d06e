/*
 * Connects five views of the event options layout to click handlers on EventOptionsFragment and
 * detaches them again. The constructor finds each view in source through the Finder, keeps it in a
 * field, and installs a debouncing listener that forwards the click to the matching target method.
 * unbind clears every listener and field and then nulls target, so each binding can be unbound
 * only once.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public final class EventOptionsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats null here as the sign that it has
   * already run.
   */
  private EventOptionsFragment target;

  private View showProfileView;

  private View editEventView;

  private View deleteEventView;

  private View reportEventView;

  private View doneView;

  public EventOptionsFragment_ViewBinding(final EventOptionsFragment target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, so the layout must contain all
    // five ids; the string names the handler for that error's message.
    view = finder.findRequiredView(source, 2131689759, "method 'onShowProfileClicked$app_prodRelease'");
    showProfileView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowProfileClicked$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, 2131689760, "method 'onEditEventClicked$app_prodRelease'");
    editEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditEventClicked$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, 2131689761, "method 'onDeleteEventClicked$app_prodRelease'");
    deleteEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteEventClicked$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, 2131689762, "method 'onReportEventClicked$app_prodRelease'");
    reportEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportEventClicked$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, 2131689763, "method 'onDoneClicked$app_prodRelease'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked$app_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here rather than dereferencing the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener before dropping the view reference means the views no longer hold the
    // anonymous listeners, which capture target.
    showProfileView.setOnClickListener(null);
    showProfileView = null;
    editEventView.setOnClickListener(null);
    editEventView = null;
    deleteEventView.setOnClickListener(null);
    deleteEventView = null;
    reportEventView.setOnClickListener(null);
    reportEventView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    this.target = null;
  }
}
