/*
 * Fills an event notification row: bind casts the item to WithEvent, sets the text, the sender's
 * avatar and the event cover. The text is a format string chosen from four event types, filled
 * with the event title and passed with username and createdAt to createNotificationString.
 */
package com.elsalin.kickcity.kt.frontend.notifications.lists

import android.view.View

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.NotificationActivity
import com.elsalin.kickcity.kt.backend.entities.NotificationTypeEnum
import com.elsalin.kickcity.kt.backend.utils.createNotificationString

/**
 * Binds a notification event activity to its views.
 *
 * NewInvite
 * NewLike
 * NewGoing
 * UpdateEvent
 */
class NotificationEventActivityViewHolder(
        itemView: View,
        clickListener: NotificationActivityClickListener
) : NotificationBaseActivityViewHolder(itemView, clickListener) {

    override fun bind(item: NotificationActivity) {
        // Only WithEvent items may reach this holder; any other subtype throws ClassCastException
        // here.
        item as NotificationActivity.WithEvent
        mainTextView.text = formatText(item)
        setUser(item.fromUser)
        // Unlike the comment holder, a missing event throws here, while an event with a null cover
        // just clears the cover.
        setEventCover(item.event!!.cover)
    }

    private fun formatText(item: NotificationActivity.WithEvent): CharSequence {
        // Types other than newInvite, newLike, newGoing and updateEvent throw
        // IllegalStateException.
        val formatStr = when (item.type) {
            NotificationTypeEnum.newInvite ->
                context.resources.getString(R.string.notification_event_activity_new_invite)
            NotificationTypeEnum.newLike ->
                context.resources.getString(R.string.event_group_members_new_like)
            NotificationTypeEnum.newGoing ->
                context.resources.getString(R.string.notification_event_activity_new_going)
            NotificationTypeEnum.updateEvent ->
                context.resources.getString(R.string.notification_event_activity_update_event)
            else -> throw IllegalStateException("Improper type to get formatting string")
        }
        // The event title is the only format argument, and a missing event or sender fails at the
        // !!.
        val text = String.format(formatStr, item.event!!.title)
        return createNotificationString(context, item.fromUser!!.username, text, item.createdAt)
    }
}
