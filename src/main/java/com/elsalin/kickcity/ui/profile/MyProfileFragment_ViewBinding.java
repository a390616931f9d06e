/*
 * Wires the edit and view-tickets views of MyProfileFragment to onEdit and onTicketsClicked, after
 * the base binding has bound the shared profile views. Each view is kept in a field so unbind can
 * detach its listener and drop the reference. Both views are required, so a layout missing either
 * one fails in this constructor.
 */
package com.elsalin.kickcity.ui.profile;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.profile.base.ProfileFragment_ViewBinding;

public class MyProfileFragment_ViewBinding<T extends MyProfileFragment> extends ProfileFragment_ViewBinding<T> {
  private View view2131689964;

  private View view2131689967;

  @UiThread
  public MyProfileFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit, "method 'onEdit'");
    view2131689964 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not fire the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.viewTicketsButton, "method 'onTicketsClicked'");
    view2131689967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    view2131689964.setOnClickListener(null);
    view2131689964 = null;
    view2131689967.setOnClickListener(null);
    view2131689967 = null;
  }
}
