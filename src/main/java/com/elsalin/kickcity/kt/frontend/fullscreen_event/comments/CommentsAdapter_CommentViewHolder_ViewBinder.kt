/*
 * Gives ButterKnife a binder for CommentViewHolder. Its bind method builds the ViewBinding, which
 * attaches the row's click listeners and is returned as the Unbinder.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.comments

import butterknife.Unbinder
import butterknife.internal.Finder
import butterknife.internal.ViewBinder

class `CommentsAdapter$CommentViewHolder_ViewBinder` : ViewBinder<CommentsAdapter.CommentViewHolder> {
  override fun bind(finder: Finder, target: CommentsAdapter.CommentViewHolder, source: Any): Unbinder {
    return `CommentsAdapter$CommentViewHolder_ViewBinding`(target, finder, source)
  }
}
