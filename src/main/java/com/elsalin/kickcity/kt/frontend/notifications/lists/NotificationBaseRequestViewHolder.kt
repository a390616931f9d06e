/*
 * Shared base for request rows in the notification list. It ties the inherited avatarView to the
 * request layout's own id, and exposes mainTextView and setAvatar so that subclasses fill the text
 * and the picture after the parent's binding.
 */
package com.elsalin.kickcity.kt.frontend.notifications.lists

import android.view.View
import android.widget.TextView

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.NotificationRequest
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.lists.NewSocialActionViewHolder
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.utils.views.AvatarView

abstract class NotificationBaseRequestViewHolder(itemView: View, socialActionItemClickListener: NewSocialActionViewHolder.SocialActionItemClickListener) : NewSocialActionViewHolder<NotificationRequest>(itemView, socialActionItemClickListener) {
    /**
     * Overrides the parent's avatarView, so any parent code that reads avatarView gets the
     * requestAvatarView view.
     */
    override val avatarView by bindView<AvatarView>(R.id.requestAvatarView)
    protected val mainTextView by bindView<TextView>(R.id.requestMainTextView)

    protected fun setAvatar(user: User?) {
        avatarView.fitUser(user)
    }
}
