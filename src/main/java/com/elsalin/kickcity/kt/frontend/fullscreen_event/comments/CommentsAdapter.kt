/*
 * Shows a list of Comment items, one row per comment, using the item_comment layout. Each row
 * shows the user's avatar, canonical username, comment text and formatted creation time, and hides
 * its divider if it is the last row. Taps on the avatar, the comment container and the options
 * control reach ButterKnife @OnClick handlers in the view holder. Each handler drops taps while
 * adapterPosition is NO_POSITION, then calls a private adapter method that looks up the comment in
 * items and invokes the matching optional callback. Callbacks are supplied through the three
 * setters; until a callback is set, its tap does nothing.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.comments

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.Comment
import com.elsalin.kickcity.kt.backend.utils.getCanonicalUsername
import com.elsalin.kickcity.kt.backend.utils.getCommentDateString
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.base.BaseSolidAdapter
import com.elsalin.kickcity.ui.feed.BindingViewHolder
import com.elsalin.kickcity.ui.utils.views.AvatarView

class CommentsAdapter(context: Context) : BaseSolidAdapter<Comment, CommentsAdapter.CommentViewHolder>(context) {

    /**
     * Each callback stays null until its setter runs, and the ?.invoke calls turn a tap into a
     * no-op while it is null.
     */
    private var onItemClickListener: ((Comment) -> Unit)? = null
    private var onOptionsClickListener: ((Comment) -> Unit)? = null
    private var onUserAvatarClicked: ((Comment) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = CommentViewHolder(inflater.inflate(R.layout.item_comment, parent, false))


    fun setOnOptionsClickListener(onOptionsClickListener: (Comment) -> Unit) {
        this.onOptionsClickListener = onOptionsClickListener
    }

    fun setOnItemClickListener(onItemClickListner:(Comment) -> Unit) {
        this.onItemClickListener = onItemClickListner
    }

    fun setOnAvatarClickListener(onUserAvatarClicked: (Comment) -> Unit) {
        this.onUserAvatarClicked = onUserAvatarClicked
    }

    /**
     * The position must be a valid index into items; the view holder filters out NO_POSITION
     * before calling.
     */
    private fun avatarClicked(position: Int) {
        onUserAvatarClicked?.invoke(items[position])
    }


    private fun onOptionsClick(position: Int) {
        onOptionsClickListener?.invoke(items[position])
    }

    private fun onItemClick(position: Int) {
        onItemClickListener?.invoke(items[position])
    }


    /**
     * With 3 items only position 2 returns true; with an empty list the check compares against -1.
     */
    fun isLastItem(position:Int): Boolean {
        return position == items.size - 1
    }


    inner class CommentViewHolder(itemView: View) : BindingViewHolder<Comment>(itemView) {

        init {
            // Binding only wires the @OnClick handlers; the view properties below resolve through
            // bindView by id.
            ButterKnife.bind(this, itemView)
        }

        override fun bind(comment: Comment) {
            avatarView.fitUser(comment.user)
            nameView.text = comment.user.getCanonicalUsername(itemView.context)
            textView.text = comment.text
            // The !! throws a NullPointerException for a comment with no creation time.
            timeView.text = getCommentDateString(itemView.context, comment.createdAt!!)


            // hide last divider
            if (isLastItem(adapterPosition)) {
                // INVISIBLE keeps the divider's space in the layout rather than collapsing it.
                dividerView.visibility = View.INVISIBLE
            } else {
                // Rows are recycled, so a holder that once showed the last item must have its
                // divider restored here.
                dividerView.visibility = View.VISIBLE
            }
        }


        private val nameView: TextView by bindView(R.id.nameText)

        private val textView: TextView by bindView(R.id.concertText)

        private val avatarView: AvatarView by bindView(R.id.avatarView)

        private val timeView: TextView by bindView(R.id.time)

        private val dividerView: View by bindView(R.id.divider)

        @OnClick(R.id.avatarView) fun onAvatarClicked() {
            val position = adapterPosition
            // The check keeps -1 from being used as an index into items while the holder has no
            // adapter position.
            if (position != RecyclerView.NO_POSITION) {
                avatarClicked(position)
            }
        }


        @OnClick(R.id.commentContainer) fun onItemClick() {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // The qualified call is needed because the holder's own onItemClick would
                // otherwise shadow the adapter's method.
                this@CommentsAdapter.onItemClick(position)
            }
        }

        @OnClick(R.id.options) fun onOptionsClick() {
            val pos = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                this@CommentsAdapter.onOptionsClick(pos)
            }
        }

    }

}
