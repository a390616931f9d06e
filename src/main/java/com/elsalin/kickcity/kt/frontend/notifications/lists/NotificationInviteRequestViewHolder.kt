/*
 * Fills an invite request row with the red social button, the inviter's avatar and text built from
 * the event title. Its bind runs the parent's bind first and then sets the avatar and the text.
 */
package com.elsalin.kickcity.kt.frontend.notifications.lists

import android.view.View

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.NotificationRequest
import com.elsalin.kickcity.kt.backend.utils.createNotificationString
import com.elsalin.kickcity.kt.frontend.lists.NewSocialActionItem
import com.elsalin.kickcity.kt.frontend.lists.NewSocialActionViewHolder
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.utils.views.SocialButton

/**
 * Binds a notification invite request to views.
 */
class NotificationInviteRequestViewHolder(itemView: View,
                                          socialActionItemClickListener: NewSocialActionViewHolder.SocialActionItemClickListener)
    : NotificationBaseRequestViewHolder(itemView, socialActionItemClickListener) {
    override val button by bindView<SocialButton>(R.id.redSocialButton)

    override fun bind(item: NewSocialActionItem<out NotificationRequest>) {
        // Runs first, so the avatar and text set below are the last writes to these views during
        // this bind.
        super.bind(item)
        val invite = (item.data as NotificationRequest.WithInvite).invite
        setAvatar(invite.fromUser)
        val text = context.resources.getString(R.string.notification_event_activity_new_invite, invite.event!!.title)
        // A missing inviter yields an empty username here while setAvatar receives null, and null
        // replaces the timestamp that the activity holders pass.
        mainTextView.text = createNotificationString(context, invite.fromUser?.username ?: "", text, null)
    }
}
