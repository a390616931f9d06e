/*
 * Binds a NewSocialActionItem to a row that has an avatar and a SocialButton. Row clicks and
 * button clicks go through `callWithCorrectPosition` to a SocialActionItemClickListener as
 * positions.
 */
package com.elsalin.kickcity.kt.frontend.lists

import android.view.View

import com.elsalin.kickcity.ui.feed.BindingViewHolder
import com.elsalin.kickcity.ui.utils.views.AvatarView
import com.elsalin.kickcity.ui.utils.views.SocialButton

import rx.functions.Action1

abstract class NewSocialActionViewHolder<T>(itemView: View, protected val socialActionItemClickListener: SocialActionItemClickListener) : BindingViewHolder<NewSocialActionItem<out T>>(itemView) {

    // Sets the listener only when the view has none yet, so rebinding keeps the existing one
    private fun View.setOnClickListenerIfNot(l: ((View) -> Unit)?) {
        if (!hasOnClickListeners()) {
            setOnClickListener(l)
        }
    }

    /**
     * Resets the avatar on every bind. The in-progress flag takes precedence over checked, so an
     * item with `inProgress=true` and `checked=true` shows `STATE_PROGRESS`.
     */
    override fun bind(item: NewSocialActionItem<out T>) {
        itemView.setOnClickListenerIfNot { callWithCorrectPosition(Action1 { pos -> socialActionItemClickListener.onRootClicked(pos) }) }
        button.setOnClickListenerIfNot { callWithCorrectPosition(Action1 { pos -> socialActionItemClickListener.onButtonClicked(pos) }) }
        avatarView.reset()

        if (item.inProgress) {
            button.setState(SocialButton.STATE_PROGRESS)
        } else {
            button.setState(if (item.checked) SocialButton.STATE_CHECKED else SocialButton.STATE_UNCHECKED)
        }
    }

    /**
     * Subclasses supply the avatar and button views.
     */
    abstract val avatarView: AvatarView

    abstract val button: SocialButton

    /**
     * Receives the position of the clicked row, for a click on either the whole row or its button.
     */
    interface SocialActionItemClickListener {
        fun onButtonClicked(position: Int)

        fun onRootClicked(position: Int)
    }
}
