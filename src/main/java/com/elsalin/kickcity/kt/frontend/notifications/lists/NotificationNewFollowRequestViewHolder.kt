/*
 * Shows a follow-request notification row: the base bind runs first, then the row's data is read
 * as a follow, the sender's avatar is set, and the main text is built from the sender's username,
 * the follow string resource and the follow's creation time.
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

class NotificationNewFollowRequestViewHolder(itemView: View,
                                      socialActionItemClickListener: NewSocialActionViewHolder.SocialActionItemClickListener) : NotificationBaseRequestViewHolder(itemView, socialActionItemClickListener) {

    /**
     * @return The social button from the layout.
     */
    override val button: SocialButton by bindView(R.id.approve_button)

    override fun bind(item: NewSocialActionItem<out NotificationRequest>) {
        super.bind(item)
        // The cast throws on an invite item; the requests adapter gives this holder only to view
        // types other than 0, so only follow requests reach it.
        val data = item.data as NotificationRequest.WithFollow
        val follow = data.follow

        // Set the avatar
        setAvatar(follow.fromUser)

        // Get the notification text
        val resources = context.resources
        val otherString = resources.getString(R.string.notifications_follow)
        val notificationString = createNotificationString(context,
                follow.fromUser!!.username, otherString, follow.createdAt)
        mainTextView.text = notificationString
    }
}
