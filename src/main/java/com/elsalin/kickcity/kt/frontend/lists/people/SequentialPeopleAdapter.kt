/*
 * Shows users in a list, inflating a horizontal or vertical row layout according to the horizontal
 * flag, and opens the tapped user's profile. Each PersonViewHolder binds the avatar and a name,
 * and the same flag decides which name text it shows. A click goes from the holder's listener
 * through callWithCorrectPosition to onClick, which looks the user up in the parent adapter's
 * items.
 */
package com.elsalin.kickcity.kt.frontend.lists.people

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.lists.SequentialAdapter
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.formatUsername
import com.elsalin.kickcity.ui.feed.BindingViewHolder
import com.elsalin.kickcity.ui.profile.any.AnyProfileActivity
import com.elsalin.kickcity.ui.utils.views.AvatarView

class SequentialPeopleAdapter(context: Context, private val horizontal: Boolean = true) :
        SequentialAdapter<User, SequentialPeopleAdapter.PersonViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        // The layout is chosen once per holder, so all rows of one adapter share the orientation
        // given to the constructor, which defaults to true.
        val holder = when (horizontal) {
            true -> inflater.inflate(R.layout.appendable_person_horizontal, parent, false).run(::PersonViewHolder)
            false -> inflater.inflate(R.layout.appendable_person_vertical, parent, false).run(::PersonViewHolder)
        }
        return holder
    }

    internal fun onClick(position: Int) {
        // A null entry at that position ends the click quietly and starts no activity.
        val user = items[position] ?: return
        context.startActivity(AnyProfileActivity.getIntent(context, user))
    }

    inner class PersonViewHolder(view: View) : BindingViewHolder<User>(view) {

        private val avatarView by bindView<AvatarView>(R.id.avatar)
        private val nameView by bindView<TextView>(R.id.avatar_name)

        init {
            // The listener is set once, and the position is taken inside it at click time rather
            // than when the holder is built.
            view.setOnClickListener { callWithCorrectPosition { onClick(it) } }
        }

        override fun bind(user: User) {
            avatarView.fitUser(user)
            // Horizontal rows show the formatUsername output for the context, and vertical rows
            // show only firstName.
            nameView.text = when (horizontal) {
                true -> user.formatUsername(context)
                false -> user.firstName
            }
        }
    }

}
