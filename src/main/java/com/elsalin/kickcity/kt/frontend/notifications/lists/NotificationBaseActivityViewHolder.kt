/*
 * Base for notification activity rows: the init block attaches tap handlers to the avatar and the
 * cover, and subclasses implement bind using setUser and setEventCover to fill the shared avatar,
 * text and cover views. Each tap is routed through callWithCorrectPosition, whose Action1 receives
 * an Int that is passed on to the listener.
 */
package com.elsalin.kickcity.kt.frontend.notifications.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.NotificationActivity
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.feed.BindingViewHolder
import com.elsalin.kickcity.ui.utils.views.AvatarView

import rx.functions.Action1

abstract class NotificationBaseActivityViewHolder(itemView: View,
                                                  protected val clickListener: NotificationActivityClickListener)
    : BindingViewHolder<NotificationActivity>(itemView) {
    internal val avatarView by bindView<AvatarView>(R.id.avatarView)
    internal val mainTextView by bindView<TextView>(R.id.mainTextView)
    internal val coverView by bindView<ImageView>(R.id.coverView)

    init {
        // The listener receives only that Int, never the notification, so whoever implements
        // NotificationActivityClickListener has to resolve the item from the position itself.
        avatarView.setOnClickListener {
            callWithCorrectPosition(Action1<Int> { clickListener.onUserClicked(it) })
        }
        coverView.setOnClickListener {
            callWithCorrectPosition(Action1<Int> {
                clickListener.onEventClicked(it)
            })
        }
    }

    protected fun setUser(fromUser: User?) {
        avatarView.fitUser(fromUser)
    }

    /**
     * When cover is null nothing is loaded, an earlier load into coverView is cleared, and null is returned.
     */
    protected fun setEventCover(cover: String?): Target<GlideDrawable>? {
        var target: Target<GlideDrawable>? = null
        if (cover != null) {
            target = Glide.with(context)
                    .load(cover)
                    .centerCrop()
                    .into(coverView)
        } else {
            // A recycled holder may still show the cover of the row it bound before; clearing here
            // keeps that stale image off a notification that has no cover.
            Glide.clear(coverView)
        }
        return target
    }
}
