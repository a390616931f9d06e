/*
 * Lets ButterKnife bind a CommentsFragment by creating a CommentsFragment_ViewBinding, whose
 * Unbinder later removes the click listener it installs.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.comments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentsFragment_ViewBinder implements ViewBinder<CommentsFragment> {
  @Override
  public Unbinder bind(Finder finder, CommentsFragment target, Object source) {
    return new CommentsFragment_ViewBinding(target, finder, source);
  }
}
