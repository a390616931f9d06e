/*
 * Binds each UserGoing to a row showing the event cover, title, address and day-month start date.
 * Taps on the cover and on the show-ticket button go to a ShowTicketClickListener. The row
 * listeners capture no item: on a click they pass through callWithCorrectPosition, and the adapter
 * then looks the item up by position in items.
 */
package com.elsalin.kickcity.kt.frontend.my_tickets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.UserGoing
import com.elsalin.kickcity.kt.backend.utils.DateUtils
import com.elsalin.kickcity.kt.frontend.base.BaseListAdapter
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.feed.BindingViewHolder

import rx.functions.Action1

class TicketsListAdapter(context: Context) : BaseListAdapter<UserGoing, TicketsListAdapter.TicketViewHolder>(context) {
  /**
   * lateinit, so a click before it is assigned throws; TicketListFragment sets it right after it
   * constructs the adapter.
   */
  lateinit var showTicketClickListener: TicketsListAdapter.ShowTicketClickListener

  override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): TicketsListAdapter.TicketViewHolder {
    // attachToRoot is false because the RecyclerView adds the row itself.
    val view = inflater.inflate(R.layout.layout_event_ticket, parent, false)
    return TicketViewHolder(view)
  }

  /**
   * position must be a valid index into items, or the lookup throws.
   */
  fun onShowTicketClick(position: Int) {
    showTicketClickListener.onShowTicketClicked(items[position])
  }

  fun onEventCoverClicked(position: Int) {
    showTicketClickListener.onEventCoverClicked(items[position])
  }

  interface ShowTicketClickListener {
    fun onShowTicketClicked(userGoing: UserGoing)
    fun onEventCoverClicked(userGoing: UserGoing)
  }

  inner class TicketViewHolder(itemView: View) : BindingViewHolder<UserGoing>(itemView) {

    internal val eventCover: ImageView by bindView(R.id.event_cover)

    internal val eventName: TextView by bindView(R.id.event_title)

    internal val eventLocation: TextView by bindView(R.id.event_location)

    internal val eventTime: TextView by bindView(R.id.event_time)

    internal val showTicketButton: Button by bindView(R.id.show_ticket_button)

    override fun bind(userGoing: UserGoing) {
      Glide.with(context).load(userGoing.event.cover).into(eventCover)
      eventName.setText(userGoing.event.title)
      eventLocation.setText(userGoing.event.address)
      eventTime.setText(DateUtils.formatDayMonth(context, userGoing.event.startDateTime))

      // Both listeners are reassigned on every bind, so a recycled row does not keep a handler for
      // an earlier item.
      eventCover.setOnClickListener { view -> callWithCorrectPosition(Action1<Int> { this@TicketsListAdapter.onEventCoverClicked(it) }) }
      showTicketButton.setOnClickListener { view -> callWithCorrectPosition(Action1<Int> { this@TicketsListAdapter.onShowTicketClick(it) }) }
    }
  }
}
