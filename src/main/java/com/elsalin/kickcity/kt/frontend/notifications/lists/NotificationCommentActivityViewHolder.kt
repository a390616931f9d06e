/*
 * Fills a comment notification row: bind casts the item to WithComment, shows the sender's avatar
 * and the cover of the commented event, then sets the text. The text comes from a format string
 * picked by type, filled with the comment text and passed with the sender's username and createdAt
 * to createNotificationString.
 */
package com.elsalin.kickcity.kt.frontend.notifications.lists

import android.view.View

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.NotificationActivity
import com.elsalin.kickcity.kt.backend.entities.NotificationTypeEnum
import com.elsalin.kickcity.kt.backend.utils.createNotificationString

/**
 * Binds a notification comment activity to its views.
 *
 * NewComment
 * MentionYou
 * ReplyYou
 */
class NotificationCommentActivityViewHolder(itemView: View,
                                            clickListener: NotificationActivityClickListener)
    : NotificationBaseActivityViewHolder(itemView, clickListener) {

    override fun bind(item: NotificationActivity) {
        // Any other NotificationActivity subtype fails this cast with ClassCastException, so only
        // comment activities may reach this holder.
        item as NotificationActivity.WithComment
        setUser(item.fromUser)

        // A comment without an event or without a cover clears the cover.
        setEventCover(item.comment!!.event?.cover)

        mainTextView.text = formatText(item)
    }

    private fun formatText(item: NotificationActivity.WithComment): CharSequence {
        // Only newComment, mentionYou and replyYou are accepted; any other type throws instead of
        // showing a mismatched message.
        val formatStr = when (item.type) {
            NotificationTypeEnum.newComment ->
                context.resources.getString(R.string.notification_comment_activity_new_comment)
            NotificationTypeEnum.mentionYou ->
                context.resources.getString(R.string.notification_comment_activity_mention_you)
            NotificationTypeEnum.replyYou ->
                context.resources.getString(R.string.notification_comment_activity_reply_you)
            else -> throw IllegalStateException("Improper type to get formatting string")
        }
        // With a format "replied: %s" and the comment text "See you", text would be "replied: See
        // you"; a null comment or fromUser throws at the !!.
        val text = String.format(formatStr, item.comment!!.text)
        return createNotificationString(context, item.fromUser!!.username, text, item.createdAt)
    }
}
