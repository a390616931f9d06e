/*
 * Finds the add-photo view in source and routes its clicks to the fragment's onAddPhotoClicked;
 * unbind reverses this and may succeed only once.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;

public final class PhotosFragment_ViewBinding implements Unbinder {
  private PhotosFragment target;

  private View view2131689765;

  public PhotosFragment_ViewBinding(final PhotosFragment target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView makes a layout without R.id.addPhoto fail here at bind time rather than
    // later on a click.
    view = finder.findRequiredView(source, R.id.addPhoto, "method 'onAddPhotoClicked'");
    view2131689765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhotosFragment target = this.target;
    // The target field also acts as the bound flag: after one unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689765.setOnClickListener(null);
    view2131689765 = null;

    this.target = null;
  }
}
