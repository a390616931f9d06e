/*
 * Connects three login option views in InitialLoginFragment to its handlers through Butter Knife.
 * The constructor finds each view in source, keeps it in a field and sets a debouncing click
 * listener that calls the matching fragment method. unbind() removes those listeners and drops the
 * references, and it may run only once.
 */
package com.elsalin.kickcity.kt.frontend.auth.login;

import android.view.View;

import com.elsalin.kickcity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public final class InitialLoginFragment_ViewBinding implements Unbinder {
  private InitialLoginFragment target;

  private View vkAuthView;

  private View fbAuthView;

  private View kickcityAuthView;

  public InitialLoginFragment_ViewBinding(final InitialLoginFragment target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing, and the string names the bound method in
    // that error.
    view = finder.findRequiredView(source, R.id.vk_auth, "method 'onVkAuthClicked$app_prodRelease'");
    vkAuthView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVkAuthClicked$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, R.id.facebook_auth, "method 'onFBAuthClicked$app_prodRelease'");
    fbAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFBAuthClicked$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, R.id.kickcity_auth, "method 'onKickcityAuthClicked$app_prodRelease'");
    kickcityAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKickcityAuthClicked$app_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each listener before dropping its view stops the view from keeping the fragment
    // reachable through the anonymous listener.
    vkAuthView.setOnClickListener(null);
    vkAuthView = null;
    fbAuthView.setOnClickListener(null);
    fbAuthView = null;
    kickcityAuthView.setOnClickListener(null);
    kickcityAuthView = null;

    target = null;
  }
}
