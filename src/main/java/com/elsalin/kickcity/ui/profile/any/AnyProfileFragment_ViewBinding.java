/*
 * After the base profile views are bound, finds the required follow button and routes its
 * debounced clicks to onAction. It keeps the view so unbind can clear the listener and release it.
 */
package com.elsalin.kickcity.ui.profile.any;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.profile.base.ProfileFragment_ViewBinding;

public class AnyProfileFragment_ViewBinding<T extends AnyProfileFragment> extends ProfileFragment_ViewBinding<T> {
  private View view2131689968;

  @UiThread
  public AnyProfileFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.followButton, "method 'onAction'");
    view2131689968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // Clearing the listener stops the button from calling into a fragment whose view has been
    // unbound.
    view2131689968.setOnClickListener(null);
    view2131689968 = null;
  }
}
