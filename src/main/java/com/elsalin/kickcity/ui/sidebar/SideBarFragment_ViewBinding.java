/*
 * Binds SideBarFragment's views for ButterKnife. The constructor looks up the required recycler
 * view and log-out button in source and wires the button to onLogOutClicked. unbind clears the
 * field and the listener, and works only once: a second call throws IllegalStateException.
 */
package com.elsalin.kickcity.ui.sidebar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;

public class SideBarFragment_ViewBinding<T extends SideBarFragment> implements Unbinder {
  protected T target;

  private View view2131689879;

  public SideBarFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.log_out, "method 'onLogOutClicked'");
    view2131689879 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers a single
    // log-out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    view2131689879.setOnClickListener(null);
    view2131689879 = null;

    this.target = null;
  }
}
