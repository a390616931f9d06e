/*
 * Shows the order summary before payment. onCreate injects the presenter from the host activity's
 * BillingComponent, so the injection must come before onViewCreated binds the view and calls
 * loadInfo. When onInfoLoaded arrives, it builds one adapter list: header, selected tickets,
 * service fee, total and a pay button. LastAdapter renders that list. The pay button asks the
 * presenter to order the bill, and billOrdered passes the result to the host's
 * BillingProcessController. onDestroyView unbinds the presenter again.
 */
package com.elsalin.kickcity.kt.frontend.billing.confirmation

import android.content.Context
import android.databinding.ObservableField
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.github.nitrico.lastadapter.LastAdapter
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.BR
import com.elsalin.kickcity.R
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.Bill
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.billing.AdapterItem
import com.elsalin.kickcity.kt.frontend.billing.base.BillingComponent
import com.elsalin.kickcity.kt.frontend.billing.base.BillingProcessController
import com.elsalin.kickcity.kt.frontend.billing.base.TicketWithCount
import com.elsalin.kickcity.kt.frontend.utils.FullScreenProgressInvoker
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.component.ComponentControllerActivity
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate
import com.elsalin.kickcity.ui.utils.showToastWithError

import javax.inject.Inject

@FragmentWithArgs
class BillingConfirmationFragment : KotterknifeFragment(), BillingConfirmationView {

    /**
     * Stays null until onInfoLoaded fills it; it is then handed to LastAdapter.
     */
    private var ticketList: MutableList<AdapterItem>? = null
    /**
     * Assigned by billingComponent.inject in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: BillingConfirmationPresenter

    val recycler: RecyclerView by bindView(R.id.recycler)
    val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_refresh_layout)
    val errorView: TextView by bindView(R.id.error)
    val progressView: View by bindView(R.id.progress)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // billOrdered casts the activity to BillingProcessController, so the interface is checked
        // as soon as the fragment attaches.
        AssertionsUtils.assertActivityImplementsInterface(activity, BillingProcessController::class.java)
        addDelegate(ActionBarDelegate.newActionBarDelegate(this, R.string.billing_action_bar_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a ComponentControllerActivity whose component is a BillingComponent; a
        // missing component fails fast with IllegalStateException.
        val componentActivity = activity as ComponentControllerActivity
        val billingComponent: BillingComponent = componentActivity
                .getComponent(componentActivity.componentId) as BillingComponent?
                ?: throw IllegalStateException("You must set component before getting it!")
        billingComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is bound before loadInfo so that the presenter's callbacks have a target.
        presenter.onBindView(this)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.setHasFixedSize(true)
        // Progress stays visible until onInfoLoaded calls showContent or onNetworkProblems calls
        // showError.
        showProgress()
        presenter.loadInfo()
    }

    override fun onDestroyView() {
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    override fun getLayoutResource(): Int = R.layout.fragment_billing

    override fun onInfoLoaded(event: Event, ticketsList: List<TicketWithCount>) {
        swipeRefreshLayout.isRefreshing = false
        // Pull-to-refresh is switched off once the data has loaded.
        swipeRefreshLayout.isEnabled = false
        val context = this.context!!
        // Only available tickets with a nonzero count become rows; for counts 2, 0 and 3, two rows
        // are shown. Each count is wrapped in an ObservableField.
        val ticketList =
                ticketsList.filter({ tc -> tc.ticket.available && tc.count != 0 }).map({ e -> AdapterItem.TicketWithCountItem(context, e.ticket, ObservableField(e.count), event.currency) })
        this.ticketList = arrayListOf<AdapterItem>(AdapterItem.HeaderItem(event)).apply {
            addAll(ticketList)
        }
        // The fee and total items receive the full ticketsList, not the filtered rows.
        this.ticketList!!.add(AdapterItem.ServiceFeeItem(context, ticketsList))
        this.ticketList!!.add(AdapterItem.TotalItem(context, event, ticketsList))
        this.ticketList!!.add(AdapterItem.PayButtonItem(R.string.billing_payment_method_button_text,
                View.OnClickListener {
                    (activity as FullScreenProgressInvoker).showFullScreenProgress()
                    presenter.orderBill()
                }))
        // Each item class is mapped to its own layout and bound through the BR.item variable, in
        // list order.
        LastAdapter.with(this.ticketList!!, BR.item)
                .map<AdapterItem.HeaderItem>(R.layout.list_item_billing_header)
                .map<AdapterItem.TicketWithCountItem>(R.layout.list_item_billing_ticket)
                .map<AdapterItem.ServiceFeeItem>(R.layout.list_item_billing_service_fee)
                .map<AdapterItem.TotalItem>(R.layout.list_item_billing_total)
                .map<AdapterItem.PayButtonItem>(R.layout.list_item_pay_button)
                .into(recycler)
        showContent()
    }

    override fun billOrdered(bill: Bill) {
        (activity as BillingProcessController).onPaymentConfirmed(bill)
    }

    override fun onNetworkProblems(throwable: Throwable) {
        // A network failure replaces the list with a fixed error text.
        showError(R.string.error_accept_bill)
    }

    override fun onError(error: KickcityException) {
        // Other errors only show a toast; the current content stays visible.
        showToastWithError(error, context!!)
    }

    private fun showContent() {
        recycler.visibility = View.VISIBLE
        progressView.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    private fun showProgress() {
        recycler.visibility = View.GONE
        progressView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
    }

    /**
     * Takes a string resource id; the list and progress are hidden so only the error text is
     * visible.
     */
    private fun showError(errorText: Int) {
        errorView.setText(errorText)
        recycler.visibility = View.GONE
        progressView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }
}
