/*
 * Shows an event's tickets so the user can pick how many of each to buy, with the screen driven by
 * an injected presenter. onViewCreated binds the presenter and asks it to load; the presenter
 * answers through onEventGot, which builds a header, one row per available ticket and a pay
 * button, then attaches them to the recycler through LastAdapter. Every add or delete tap, and
 * onSaveInstanceState, passes the current ticket rows back with onTicketsChanged. The presenter is
 * injected in onCreate, before onViewCreated uses it, and is unbound in onDestroyView.
 */
package com.elsalin.kickcity.kt.frontend.billing.tickets

import android.content.Context
import android.databinding.ObservableField
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView

import com.github.nitrico.lastadapter.ItemType
import com.github.nitrico.lastadapter.LastAdapter
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.BR
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.databinding.ItemBillingTicketBinding
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.billing.AdapterItem
import com.elsalin.kickcity.kt.frontend.billing.base.BillingComponent
import com.elsalin.kickcity.kt.frontend.billing.base.BillingProcessController
import com.elsalin.kickcity.kt.frontend.billing.base.TicketWithCount
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.component.ComponentControllerActivity
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate
import com.elsalin.kickcity.ui.utils.showToastWithError

import javax.inject.Inject

import com.elsalin.kickcity.R

@FragmentWithArgs
class TicketsListFragment : KotterknifeFragment(), TicketsListView {
    val recycler by bindView<RecyclerView>(R.id.recycler)
    val swipeRefreshLayout by bindView<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
    val errorView by bindView<TextView>(R.id.error_view)
    val progressView by bindView<View>(R.id.progress)


    @Inject
    internal lateinit var presenter: TicketListPresenter

    @Arg
    lateinit var eventId : String

    var ticketList: MutableList<AdapterItem>? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks that the host activity implements BillingProcessController, since confirmPayment
        // later casts the activity to that type.
        AssertionsUtils.assertActivityImplementsInterface(activity, BillingProcessController::class.java)
        addDelegate(ActionBarDelegate.newActionBarDelegate(this, R.string.how_much_tickets))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills eventId from the arguments before injection runs; the host must be a
        // ComponentControllerActivity or the cast throws ClassCastException.
        FragmentArgs.inject(this)
        (activity as ComponentControllerActivity).getComponent<BillingComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onBindView(this)
        recycler.layoutManager = LinearLayoutManager(context)
        // Progress stays shown until onEventGot switches to content or onNetworkProblems switches
        // to the error text.
        showProgress()

        swipeRefreshLayout.setColorSchemeResources(R.color.primary_dark)
        // Pull to refresh reloads through the presenter, and onEventGot turns refreshing off again
        // after a successful load.
        swipeRefreshLayout.setOnRefreshListener { presenter.loadInfo() }

        presenter.loadInfo()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Passes only the ticket rows to the presenter and leaves out the header and pay button;
        // before the first load ticketList is null and nothing is sent.
        ticketList?.let { presenter.onTicketsChanged(it.filterIsInstance<AdapterItem.TicketWithCountItem>()) }
    }
    override fun onDestroyView() {
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    override fun getLayoutResource(): Int = R.layout.fragment_tickets_list

    private val TAG = "TicketsListFragment"

    /**
     * Position indexes ticketList directly, and the header sits at index 0, so ticket rows start
     * at position 1; a row that is not a TicketWithCountItem gets a null item and no listeners.
     */
    private val TICKET_ITEM_BINDING = object : ItemType<ItemBillingTicketBinding>(R.layout.item_billing_ticket) {
        override fun onBind(binding: ItemBillingTicketBinding, view: View, position: Int) {
            super.onBind(binding, view, position)
            binding.item = ticketList?.get(position) as? AdapterItem.TicketWithCountItem?
            if (binding.item != null) {
                binding.setAddClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Raises the count by one, for example from 2 to 3; notifyChange refreshes
                        // the bound views, and then the whole set of ticket rows is reported.
                        binding.item.count.set(binding.item.count.get().toInt() + 1)
                        binding.item.count.notifyChange()
                        ticketList?.let { presenter.onTicketsChanged(it.filterIsInstance<AdapterItem.TicketWithCountItem>()) }
                    }
                })
                binding.setDeleteClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Delete sets this ticket's count to zero and keeps its row in the list.
                        binding.item.count.set(0)
                        binding.item.count.notifyChange()
                        ticketList?.let { presenter.onTicketsChanged(it.filterIsInstance<AdapterItem.TicketWithCountItem>()) }
                    }
                })
            }
        }
    }

    override fun onEventGot(event: Event, infos: List<TicketWithCount>) {
        swipeRefreshLayout.isRefreshing = false
        // Swipe refresh stays disabled after the first successful load.
        swipeRefreshLayout.isEnabled = false
        // Only available tickets become rows; each starts from the count it was given, wrapped in
        // an ObservableField, and carries the event's currency.
        val tickets =  infos.filter{ it.ticket.available }.map { AdapterItem.TicketWithCountItem(context, it.ticket, ObservableField<Int>(it.count), event.currency) }
        // Rows are ordered header, tickets, pay button, so with two available tickets the list has
        // four items at positions 0 to 3.
        ticketList = mutableListOf(AdapterItem.HeaderItem(event), *tickets.toTypedArray(),
                AdapterItem.PayButtonItem(R.string.ok, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Pay sends only the ticket rows; the exception is thrown only if
                        // ticketList is null.
                        presenter.payClicked(ticketList?.filterIsInstance<AdapterItem.TicketWithCountItem>()
                                ?:throw IllegalArgumentException("ticketList should be loaded when paying"))
                    }
                }))

        // Every load builds a new adapter over the new list and attaches it to the recycler.
        LastAdapter.with(ticketList!!, BR.item)
                .map<AdapterItem.HeaderItem>(R.layout.item_billing_header)
                .map<AdapterItem.TicketWithCountItem, ItemBillingTicketBinding>(TICKET_ITEM_BINDING)
                .map<AdapterItem.PayButtonItem>(R.layout.item_billing_pay)
                .into(recycler)
        recycler.adapter.notifyDataSetChanged()
        showContent()
    }

    /**
     * Hands the request to the host activity, whose type onAttach checked.
     */
    override fun confirmPayment() {
        (activity as BillingProcessController).onPaymentConfirmationRequested()
    }

    override fun onNetworkProblems(throwable: Throwable) {
        showError(R.string.network_error)
    }

    /**
     * Shows only a toast and leaves the visible view as it is, so progress may stay on screen.
     */
    override fun onError(error: KickcityException) {
        showToastWithError(error, context)
    }


    /**
     * Each of the three show methods makes exactly one of the recycler, progress and error views
     * visible.
     */
    private fun showContent() {
        recycler.visibility = VISIBLE
        progressView.visibility = GONE
        errorView.visibility = GONE
    }

    private fun showProgress() {
        recycler.visibility = GONE
        progressView.visibility = VISIBLE
        errorView.visibility = GONE
    }

    private fun showError(errorText: Int) {
        errorView.setText(errorText)
        recycler.visibility = GONE
        progressView.visibility = GONE
        errorView.visibility = VISIBLE
    }
}
