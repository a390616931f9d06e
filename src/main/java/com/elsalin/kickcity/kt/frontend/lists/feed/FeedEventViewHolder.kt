/*
 * Binds an Event into one feed row. Child views are looked up by id on first use. A click on the
 * row passes its position to the helper. The constructor's type chooses the right-hand text: the
 * start day, the time remaining, or the distance from the helper's location.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed

import android.support.graphics.drawable.VectorDrawableCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.utils.DateUtils
import com.elsalin.kickcity.kt.backend.utils.createDistanceString
import com.elsalin.kickcity.kt.backend.utils.createPeopleAmountString
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.feed.BindingViewHolder

/**
 * type must be 0, 1 or 2; any other value makes bind throw IllegalStateException.
 */
class FeedEventViewHolder(itemView: View, private val type: Long, private val helper: FeedEventViewHolderHelper) : BindingViewHolder<Event>(itemView) {
    private val titleView: TextView by bindView(R.id.title)
    private val subtitleView: TextView by bindView(R.id.subtitle)
    private val timeLeft: TextView by bindView(R.id.timeleft)
    private val peopleAmountText: TextView by bindView(R.id.peopleamount)
    private val viewAmountText: TextView by bindView(R.id.viewcount)
    private val coverView: ImageView by bindView(R.id.cover)
    private val typeView: ImageView by bindView(R.id.categoryicon)
    private val rightIconImage: ImageView by bindView(R.id.lefttimeicon)

    init {
        itemView.setOnClickListener {
            // The position given to the lambda is what handleClick receives.
            callWithCorrectPosition {
                helper.handleClick(it)
            }
        }
        // Type stays fixed for this holder, so the map icon for distance rows is set once here
        // instead of on every bind.
        if (type == 2L) {
            rightIconImage.setImageDrawable(VectorDrawableCompat.create(context.resources, R.drawable.ic_map, context.theme))
        }
    }

    override fun bind(event: Event) {
        titleView.text = event.title
        val startDate = DateUtils.formatHoursMinutes(context, event.startDateTime)
        subtitleView.text = context.getString(R.string.at_address_time, event.address, startDate)
        // A missing going block yields empty text, so a recycled row never shows a previous
        // event's people count.
        val peopleText = if (event.going != null) {
            createPeopleAmountString(context, event.going!!.friendsCount, event.going!!.othersCount)
        } else {
            ""
        }
        peopleAmountText.text = peopleText
        viewAmountText.text = event.viewsCount.toString()
        timeLeft.text = when (type) {
            0L -> DateUtils.formatDayMonth(context, event.startDateTime)
            1L -> DateUtils.getRemainingString(context, event.endDateTime)
            2L -> {
                // With no known location, the distance text stays empty rather than failing.
                helper.location?.let {
                    createDistanceString(context, it.to(event.location))
                } ?: ""
            }
            else -> throw IllegalStateException("Type is not a type of adapter")
        }
        // Glide is tied to the row's context and loads the cover into the same ImageView each
        // bind.
        Glide.with(itemView.context)
                .load(event.cover)
                .into(coverView)

        // The category icon comes from the event's categoryId.
        typeView.setImageResource(Category.getCategoryById(event.categoryId).additionalIconRes)
    }
}
