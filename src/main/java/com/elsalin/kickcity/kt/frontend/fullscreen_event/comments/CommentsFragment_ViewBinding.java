/*
 * Connects the R.id.comment_send view under source to CommentsFragment.onSendCommentClicked
 * through a debouncing click listener, and removes that link on unbind.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.comments;

import android.view.View;

import com.elsalin.kickcity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public final class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  private View sendCommentView;

  public CommentsFragment_ViewBinding(final CommentsFragment target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent, and it uses this string to describe the
    // binding in the error.
    view = finder.findRequiredView(source, R.id.comment_send, "method 'onSendCommentClicked'");
    sendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCommentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag. unbind clears it last, so a second unbind throws instead
    // of touching the already nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    sendCommentView.setOnClickListener(null);
    sendCommentView = null;

    this.target = null;
  }
}
