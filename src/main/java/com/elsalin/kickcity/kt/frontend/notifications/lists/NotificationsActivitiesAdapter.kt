/*
 * Turns notification activities into list rows: each item's type ordinal becomes the view type,
 * which is mapped back to the enum to pick a comment or event view holder that share one layout.
 * The adapter passes itself to each holder as the click listener and forwards user and event
 * clicks to the handler given at construction, dropping a click when the item or its extracted
 * user or event is null.
 */
package com.elsalin.kickcity.kt.frontend.notifications.lists

import android.content.Context
import android.view.ViewGroup
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.NotificationActivity
import com.elsalin.kickcity.kt.backend.entities.NotificationTypeEnum
import com.elsalin.kickcity.kt.frontend.lists.SequentialAdapter

class NotificationsActivitiesAdapter constructor(
        context: Context,
        private val clickHandler: ActivityClickHandler
) : SequentialAdapter<NotificationActivity, NotificationBaseActivityViewHolder>(context),
        NotificationActivityClickListener {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): NotificationBaseActivityViewHolder {
        val notificationType = NotificationTypeEnum.fromValue(viewType)

        // A type that holds both a comment and an event gets the comment holder because this check
        // comes first; one holding neither fails with an exception when its row is created.
        return if (notificationType.containsComment()) {
            val itemView = inflater.inflate(R.layout.view_notification_activity_item, parent, false)
            NotificationCommentActivityViewHolder(itemView, this)
        } else if (notificationType.containsEvent()) {
            val itemView = inflater.inflate(R.layout.view_notification_activity_item, parent, false)
            NotificationEventActivityViewHolder(itemView, this)
        } else {
            throw IllegalArgumentException("Unknown type")
        }
    }

    override fun onUserClicked(position: Int) {
        val item = items[position]
        if (item != null) {
            val user = item.extractUser()
            if (user != null) {
                clickHandler.handleUserClick(user)
            }
        }
    }

    override fun onEventClicked(position: Int) {
        val item = items[position]
        if (item != null) {
            val event = item.extractEvent()
            if (event != null) {
                clickHandler.handleEventClick(event)
            }
        }
    }

    override fun getDerivedItemType(position: Int): Int {
        // Throws if the item at the position is null or has no type.
        return requireNotNull(items[position]).extractType()!!.ordinal
    }
}
