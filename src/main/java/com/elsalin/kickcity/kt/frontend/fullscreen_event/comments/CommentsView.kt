/*
 * Callbacks the comments presenter drives: the loaded comment list, confirmation of a posted
 * comment, and fetched user details.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.comments

import com.elsalin.kickcity.kt.backend.entities.Comment
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface CommentsView : ErrorHandlingView {

  fun onCommentUploaded()

  fun onCommentsLoaded(comments: List<Comment>)

  fun onFullUserInfoGot(user: User)
}
