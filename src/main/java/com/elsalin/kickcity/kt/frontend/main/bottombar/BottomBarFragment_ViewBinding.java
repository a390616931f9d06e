/*
 * Connects five clickable views in the source to BottomBarFragment's onFirstItemClicked through
 * onFifthItemClicked handlers. The constructor looks up each required view by its resource id and
 * installs a DebouncingOnClickListener that forwards to the matching handler. It also keeps each
 * view in a field so unbind() can later remove every listener and drop the references, target
 * included.
 */
package com.elsalin.kickcity.kt.frontend.main.bottombar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public final class BottomBarFragment_ViewBinding implements Unbinder {
  private BottomBarFragment target;

  private View firstItemView;

  private View secondItemView;

  private View thirdItemView;

  private View fourthItemView;

  private View fifthItemView;

  public BottomBarFragment_ViewBinding(final BottomBarFragment target, Finder finder, Object source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is not found in source, and the quoted text names the
    // handler in that error message.
    view = finder.findRequiredView(source, 2131689719, "method 'onFirstItemClicked'");
    firstItemView = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstItemClicked();
      }
    });
    view = finder.findRequiredView(source, 2131689721, "method 'onSecondItemClicked'");
    secondItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondItemClicked();
      }
    });
    view = finder.findRequiredView(source, 2131689723, "method 'onThirdItemClicked'");
    thirdItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdItemClicked();
      }
    });
    view = finder.findRequiredView(source, 2131689725, "method 'onFourthItemClicked'");
    fourthItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFourthItemClicked();
      }
    });
    view = finder.findRequiredView(source, 2131689728, "method 'onFifthItemClicked'");
    fifthItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFifthItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() fails here because target was nulled at the end of the first. The
    // listeners must be cleared because each anonymous listener holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    firstItemView.setOnClickListener(null);
    firstItemView = null;
    secondItemView.setOnClickListener(null);
    secondItemView = null;
    thirdItemView.setOnClickListener(null);
    thirdItemView = null;
    fourthItemView.setOnClickListener(null);
    fourthItemView = null;
    fifthItemView.setOnClickListener(null);
    fifthItemView = null;
    this.target = null;
  }
}
