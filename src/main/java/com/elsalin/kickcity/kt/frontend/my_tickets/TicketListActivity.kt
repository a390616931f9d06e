package com.elsalin.kickcity.kt.frontend.my_tickets

import android.support.v4.app.Fragment
import android.view.MenuItem

import com.elsalin.kickcity.kt.backend.entities.PayedTicket
import com.elsalin.kickcity.kt.backend.entities.PaymentType
import com.elsalin.kickcity.ui.base.SingleFragmentActivity

class TicketListActivity : SingleFragmentActivity(), TicketsInteractor {
    override fun getFragment(): Fragment {
        return TicketListFragment.newInstance()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showEventTickets(tickets: ArrayList<PayedTicket>, currency: PaymentType) {
        replaceWithBackstack(EventTicketsFragmentBuilder.newEventTicketsFragment(currency, tickets),
                EventTicketsFragment::class.java.simpleName, null)
    }
}
