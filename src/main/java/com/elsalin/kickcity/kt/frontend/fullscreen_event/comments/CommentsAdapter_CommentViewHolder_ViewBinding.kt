/*
 * Connects the three clickable views of a comment row to the holder's handlers, and later detaches
 * them. Construction finds each required view by id, stores it, and sets a debouncing listener
 * that calls onItemClick, onOptionsClick or onAvatarClicked on the target. Unbind clears those
 * listeners and references. It can succeed only once, because a second call finds target null and
 * throws.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.comments

import android.view.View

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Finder

import com.elsalin.kickcity.R

class `CommentsAdapter$CommentViewHolder_ViewBinding`(target: CommentsAdapter.CommentViewHolder, finder: Finder, source: Any) : Unbinder {
  private var target: CommentsAdapter.CommentViewHolder? = target

  private var view: View?

  private var view2: View?

  private var view3: View?

  init {
    // The description string names the handler method for the error raised if the id is missing
    // from the row.
    val view = finder.findRequiredView(source, R.id.commentContainer, "method 'onItemClick'")
    this.view = view
    view.setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View): Unit {
        // This uses the non-null constructor parameter, not the nullable field, so clicks still
        // reach the holder after the field is cleared.
        target.onItemClick()
      }
    })
    val view2 = finder.findRequiredView(source, R.id.options, "method 'onOptionsClick'")
    this.view2 = view2
    view2.setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View): Unit {
        target.onOptionsClick()
      }
    })
    val view3 = finder.findRequiredView(source, R.id.avatarView, "method 'onAvatarClicked'")
    this.view3 = view3
    view3.setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View): Unit {
        target.onAvatarClicked()
      }
    })
  }

  override fun unbind() {
    if (this.target == null) throw IllegalStateException("Bindings already cleared.")
    view!!.setOnClickListener(null)
    view = null
    view2!!.setOnClickListener(null)
    view2 = null
    view3!!.setOnClickListener(null)
    view3 = null
    this.target = null
  }
}
