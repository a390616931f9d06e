/*
 * Connects the comments screen to the backend API. Each public method first fetches an access
 * token from tokenStorageModel, calls apiNewDbClient with it, and hands the result to the bound
 * CommentsView through standardSubscription. Sending and deleting chain a fresh comment fetch, so
 * the view gets the updated list after each change. Every subscription is registered with
 * unsubscribeOnUnbindView.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.comments

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.Comment
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter
import rx.Single

class CommentsPresenter(application: KickcityApplication, private val userModel: UserModel) :
  BaseTokenPresenter<CommentsView>(application) {

  internal fun isCurrentUsersComment(comment: Comment): Boolean {
    return comment.userId == tokenStorageModel.getUserId()
  }

  /**
   * Loading, sending and deleting all reuse this, so each list refresh fetches its own token.
   */
  private fun getComments(eventId: String): Single<List<Comment>> {
    return tokenStorageModel.fetchAccessToken().flatMap { token ->
      apiNewDbClient.getComments(eventId, accessToken = token)
    }
  }

  fun loadComments(eventId: String) {
    unsubscribeOnUnbindView(
      getComments(eventId)
        .standardSubscription { view, comments -> view.onCommentsLoaded(comments) })
  }

  /**
   * The text is trimmed before upload, and a null replyTo sends no reply target. On success the
   * list is fetched again, and the view gets onCommentsLoaded before onCommentUploaded.
   */
  fun sendComment(event: Event, comment: String, replyTo: User?) {
    unsubscribeOnUnbindView(
      tokenStorageModel.fetchAccessToken().flatMap { token ->
        apiNewDbClient.createComment(eventId=event.id, text = comment.trim(), replyToUserId = replyTo?.id, accessToken = token)
      }.flatMap { getComments(event.id) }
        .standardSubscription { view, comments -> view.onCommentsLoaded(comments); view.onCommentUploaded() })
  }

  /**
   * The delete emits no value, so andThen starts the reload only once it completes. A null
   * comment.id makes the !! throw.
   */
  fun deleteComment(eventId: String, comment: Comment) {
    unsubscribeOnUnbindView(
      tokenStorageModel.fetchAccessToken().flatMapCompletable { token ->
        apiNewDbClient.deleteComment(eventId = eventId, commentId = comment.id!!, accessToken = token) }
          .andThen(getComments(eventId))
          .standardSubscription { view, res -> view.onCommentsLoaded(res) }
    )
  }

  fun requestFullUserInfo(userId: String) {
    unsubscribeOnUnbindView(
      tokenStorageModel.fetchAccessToken().flatMap { token ->
        apiNewDbClient.getUserInfo(id = userId, accessToken = token) }
        .standardSubscription { view, res -> view.onFullUserInfoGot(res) }
    )
  }
}
