/*
 * Finds the two required child views by id in the source and assigns them to the target's fields.
 * unbind nulls those fields and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.elsalin.kickcity.ui.utils.views;

import android.widget.ProgressBar;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;

public class SocialButton_ViewBinding<T extends SocialButton> implements Unbinder {
  protected T target;

  public SocialButton_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.button = finder.findRequiredViewAsType(source, R.id.button, "field 'button'", ToggleButton.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;
    target.progress = null;

    this.target = null;
  }
}
