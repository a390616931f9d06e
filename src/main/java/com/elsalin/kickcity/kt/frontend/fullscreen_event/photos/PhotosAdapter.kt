/*
 * Shows event photos in a list, loading each image with Glide, and can put a progress row at the
 * top. When showProgress is on, position 0 is the progress row and every photo sits one position
 * later. Item type, count, binding and click handling all account for that extra slot. Changing
 * the flag redraws the whole list.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.EventPhoto
import com.elsalin.kickcity.kt.frontend.base.BaseListAdapter
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.feed.BindingViewHolder

class PhotosAdapter(context: Context) : BaseListAdapter<EventPhoto, BindingViewHolder<EventPhoto>>(context) {
    private var showProgress = false
    /**
     * Redraws the whole list because toggling the flag changes the count and shifts every photo's
     * position.
     */
    fun setShowProgress(value: Boolean) {
        this.showProgress = value
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with progress on and three photos, positions 0 to 3 give types 0, 1, 1, 1.
        return if (showProgress && position == 0) TYPE_PROGRESS else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: BindingViewHolder<EventPhoto>, position: Int, payloads: MutableList<Any>?) {
        // While progress is shown it occupies position 0, shifting the photos by one
        if (showProgress) {
            // The progress holder at position 0 has nothing to bind.
            if (position != 0) {
                holder.bind(items[position - 1])
            }
        } else {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<EventPhoto> {
        val holder: BindingViewHolder<EventPhoto>
        if (viewType == TYPE_PROGRESS) {
            val view = inflater.inflate(R.layout.item_list_photo_progress, parent, false)
            holder = EventPhotoProgressViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_list_photo, parent, false)
            holder = EventPhotoViewHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return if (showProgress) {
            // Example: five photos with progress on give six rows.
            super.getItemCount() + 1
        } else super.getItemCount()
    }

    inner class EventPhotoViewHolder(itemView: View) : BindingViewHolder<EventPhoto>(itemView) {

        val imageView: ImageView by bindView(R.id.item_list_photo_photo)

        init {
            itemView.setOnClickListener {
                callWithCorrectPosition {
                    // Turns the adapter position back into an index into items by removing the
                    // progress slot.
                    onItemClicked(if (showProgress) adapterPosition - 1 else adapterPosition)
                }
            }
        }

        override fun bind(photo: EventPhoto) {
            // Clearing the drawable first keeps a recycled view from showing the previous photo
            // while Glide loads the new one.
            imageView.setImageDrawable(null)
            Glide.with(context)
                    .load(photo.address)
                    .centerCrop()
                    .into(imageView)
        }
    }

    inner class EventPhotoProgressViewHolder(itemView: View) : BindingViewHolder<EventPhoto>(itemView) {
        /**
         * Left empty because the progress row displays no photo data.
         */
        override fun bind(photo: EventPhoto) {

        }
    }

    companion object {
        val TYPE_PROGRESS = 0
        var TYPE_ITEM = 1
            private set
    }
}
