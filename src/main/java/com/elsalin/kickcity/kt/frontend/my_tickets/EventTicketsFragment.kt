package com.elsalin.kickcity.kt.frontend.my_tickets

import android.content.Context
import android.databinding.ObservableField
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.github.nitrico.lastadapter.ItemType
import com.github.nitrico.lastadapter.LastAdapter
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.BR
import com.elsalin.kickcity.databinding.ItemBillingTicketBinding
import com.elsalin.kickcity.kt.backend.entities.PayedTicket
import com.elsalin.kickcity.kt.backend.entities.PaymentType
import com.elsalin.kickcity.kt.frontend.billing.AdapterItem
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate

import com.elsalin.kickcity.R

@FragmentWithArgs
class EventTicketsFragment : KotterknifeFragment() {
    val recyclerView: RecyclerView by bindView(R.id.fragment_recycler_view_rv)

    @Arg lateinit var tickets: ArrayList<PayedTicket>
    @Arg lateinit var currency: PaymentType
    internal lateinit var ticketList: List<AdapterItem>

    override fun getLayoutResource(): Int
        = R.layout.fragment_recycler_view

    override fun onAttach(context: Context) {
        super.onAttach(context)
        addDelegate(ActionBarDelegate.newActionBarDelegate(this, R.string.my_tickets))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val included = HashSet<String?>()
        val ticketWithoutDuplicates = ArrayList<PayedTicket>()
        for (ticket in tickets)
            if (included.add(ticket.id))
                ticketWithoutDuplicates.add(ticket)

        // Tickets sharing an id are merged into one entry with their ordered counts summed
        val ticketCountMap = ticketWithoutDuplicates.associate { ticketCount ->
            ticketCount to tickets.filter{it.id == ticketCount.id}.sumBy{ticketCount -> ticketCount.orderedCount ?: 0}
        }

        val ticketItems = ticketCountMap.map { AdapterItem.TicketWithCountItem(context, it.key, ObservableField(it.value), currency) }.toTypedArray()

        val clickListener = View.OnClickListener { fragmentManager.popBackStack() }

        ticketList = mutableListOf<AdapterItem>(AdapterItem.HeaderItemEmpty(), *ticketItems, AdapterItem.PayButtonItem(R.string.ok, clickListener))

        recyclerView.layoutManager = LinearLayoutManager(context)
        LastAdapter.with(ticketList, BR.item)
                .map<AdapterItem.HeaderItemEmpty>(R.layout.item_billing_header)
                .map<AdapterItem.TicketWithCountItem>(TICKET_ITEM_BINDING)
                .map<AdapterItem.PayButtonItem>(R.layout.item_billing_pay_button)
                .into(recyclerView)
        recyclerView.adapter.notifyDataSetChanged()
    }

    private val TICKET_ITEM_BINDING = object : ItemType<ItemBillingTicketBinding>(R.layout.item_billing_ticket) {
        override fun onBind(binding: ItemBillingTicketBinding, view: View, position: Int) {
            super.onBind(binding, view, position)
            val item = ticketList[position]
            binding.item = item as? AdapterItem.TicketWithCountItem

            if (binding.item != null) {
                binding.itemBillingTicketAdd.visibility = View.GONE
                binding.itemBillingTicketClose.visibility = View.GONE
            }
        }
    }
}
