/*
 * Lists follow and invite requests with two row kinds: invite data gets view type 0 and the invite
 * layout, and every other request gets type 1 and the follow layout. Each kind has its own click
 * listener object, and both open the requesting user when the row is tapped. A button tap marks
 * the item in progress, redraws the row and asks the handler to undo or make the follow (for
 * users) or the event follow (for invites), depending on the item's checked state; the in-progress
 * flag blocks further button taps on that item while it is set.
 */
package com.elsalin.kickcity.kt.frontend.notifications.lists

import android.content.Context
import android.view.ViewGroup
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.NotificationRequest
import com.elsalin.kickcity.kt.frontend.lists.NewSocialActionItem
import com.elsalin.kickcity.kt.frontend.lists.NewSocialActionViewHolder
import com.elsalin.kickcity.kt.frontend.lists.SequentialAdapter

class NotificationsRequestsAdapter(
        context: Context,
        private val clickHandler: NotificationRequestClickHandler
) : SequentialAdapter<NewSocialActionItem<out NotificationRequest>, NewSocialActionViewHolder<NotificationRequest>>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): NewSocialActionViewHolder<NotificationRequest> {
        // Must stay in step with getDerivedItemType, where 0 means an invite.
        if (viewType == 0) {
            val itemView = this.inflater.inflate(R.layout.view_notification_request_invite_item, parent, false)
            return NotificationInviteRequestViewHolder(itemView, this.inviteClickHandler)
        } else {
            val itemView = this.inflater.inflate(R.layout.view_notification_request_new_follow_item, parent, false)
            return NotificationNewFollowRequestViewHolder(itemView, this.followClickHandler)
        }
    }

    override fun getDerivedItemType(position: Int): Int {
        val data = requireNotNull(items[position]).data
        return if (data is NotificationRequest.WithInvite) 0 else 1
    }

    /**
     * Defines the handler for the follow clicks (approve/deny)
     */
    private val followClickHandler = object : NewSocialActionViewHolder.SocialActionItemClickListener {

        override fun onRootClicked(position: Int) {
            val item = items[position]
            if (item != null) {
                val data = item.data
                if (data != null) {
                    val user = data.extractUser()
                    if (user != null) {
                        clickHandler.openUser(user)
                    }
                }
            }
        }

        override fun onButtonClicked(position: Int) {
            val item = items[position]
            // Taps on a row whose earlier request is still in progress are dropped, so repeated
            // taps yield one handler call.
            if (item != null && !item.inProgress) {
                val user = item.data.extractUser()
                if (user != null) {
                    item.inProgress = true
                    notifyItemChanged(position)

                    // Checked marks a user already followed, so the tap unfollows; for example an
                    // unchecked row calls followUser with the same position.
                    if (item.checked) {
                        clickHandler.unFollowUser(user, position)
                    } else {
                        clickHandler.followUser(user, position)
                    }
                }
            }
        }
    }

    /**
     * Defines the handler for the invite clicks (approve/deny)
     */
    private val inviteClickHandler = object : NewSocialActionViewHolder.SocialActionItemClickListener {

        override fun onRootClicked(position: Int) {
            val item = items[position]
            if (item != null) {
                val data = item.data
                if (data != null) {
                    val user = data.extractUser()
                    if (user != null) {
                        clickHandler.openUser(user)
                    }
                }
            }
        }

        override fun onButtonClicked(position: Int) {
            val item = items[position]
            if (item != null && !item.inProgress) {
                // A non-invite item reaching this listener is ignored instead of failing a cast,
                // and an invite without an event does nothing either.
                val invite = item.data as? NotificationRequest.WithInvite
                if (invite != null) {
                    val event = invite.invite?.event
                    if (event != null) {
                        item.inProgress = true
                        notifyItemChanged(position)

                        // Checked here marks an event the user is going to, matching the
                        // going-event ids kept by the wrapper.
                        if (item.checked) {
                            clickHandler.unFollowEvent(event, position)
                        } else {
                            clickHandler.followEvent(event, position)
                        }
                    }
                }
            }
        }
    }
}
