/*
 * Wires six views of an EventFragment to its click handlers: add photo, place, start date, end
 * date, privacy and tickets switch. The constructor finds each view, keeps it in a field, and sets
 * a debouncing listener that calls the matching fragment method. unbind() detaches all six
 * listeners and clears the target, so it works only once.
 */
package com.elsalin.kickcity.kt.frontend.event;

import android.view.View;

import com.elsalin.kickcity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class EventFragment_ViewBinding<T extends EventFragment> implements Unbinder {
  /**
   * A null value here marks the binding as already released.
   */
  protected T target;

  private View view2131689833;

  private View view2131689838;

  private View view2131689840;

  private View view2131689842;

  private View view2131689844;

  private View view2131689846;

  public EventFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source. The quoted method name is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.new_event_frag_add_photo, "method 'onAddPhotoCLick'");
    view2131689833 = view;
    // The anonymous listener captures target, so each view holds the fragment until unbind()
    // clears its listener. DebouncingOnClickListener filters rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoCLick();
      }
    });
    view = finder.findRequiredView(source, R.id.new_event_frag_edit_place, "method 'onPlaceClick'");
    view2131689838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.new_event_frag_edit_start_date, "method 'onStartTimeClick'");
    view2131689840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.new_event_frag_edit_end_date, "method 'onEndTimeClick'");
    view2131689842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.new_event_frag_edit_privacy, "method 'onPrivacyClick'");
    view2131689844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.new_event_frag_ticket_switch, "method 'onHasTicketsClicked'");
    view2131689846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHasTicketsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind hits this check, because the last step below nulls target.
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing each listener drops the view's reference to the captured fragment. Nulling the
    // field releases the view itself.
    view2131689833.setOnClickListener(null);
    view2131689833 = null;
    view2131689838.setOnClickListener(null);
    view2131689838 = null;
    view2131689840.setOnClickListener(null);
    view2131689840 = null;
    view2131689842.setOnClickListener(null);
    view2131689842 = null;
    view2131689844.setOnClickListener(null);
    view2131689844 = null;
    view2131689846.setOnClickListener(null);
    view2131689846 = null;

    this.target = null;
  }
}
