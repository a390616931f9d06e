/*
 * Models the rows of a ticket billing list as a sealed hierarchy so an adapter can switch over
 * them exhaustively: an event header or an empty one, a ticket with an observable count, the
 * service fee, the total and a pay button. Price strings are built through
 * BackportUtils.getCurrencyString. Prices are cut to whole numbers with toInt before they are
 * formatted.
 */
package com.elsalin.kickcity.kt.frontend.billing

import android.content.Context
import android.databinding.ObservableField
import android.view.View
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.PayedTicket
import com.elsalin.kickcity.kt.backend.entities.PaymentType
import com.elsalin.kickcity.kt.frontend.billing.base.TicketWithCount
import com.elsalin.kickcity.kt.frontend.utils.BackportUtils

sealed class AdapterItem {
    class HeaderItem(val event: Event) : AdapterItem()
    class HeaderItemEmpty : AdapterItem()
    class TicketWithCountItem(private val context: Context, val ticket: PayedTicket, val count: ObservableField<Int>, val currency: PaymentType) : AdapterItem() {

        /**
         * Multiplies before truncating, e.g. price 12.5 and count 3 gives 37.5 and then 37.
         */
        fun totalPriceString(newCount: Int): String {
            return with(BackportUtils) { context.getCurrencyString((ticket.price * newCount).toInt().toString(), currency) }
        }

        fun priceWithCountAndTicketTitleString(newCount: Int): String {
            return context.getString(R.string.serivce_fee_and_billing,priceWithCountIgnoringOneString(newCount),ticket.title)
        }

        /**
         * A count of one shows only the unit price; other counts use the count-and-price format.
         */
        fun priceWithCountIgnoringOneString(newCount: Int): String {
            return if (newCount==1){
                with(BackportUtils) {
                    context.getCurrencyString(
                        ticket.price.toInt().toString(),
                        currency
                    )
                }
            } else{
                priceWithCountString(newCount)
            }
        }

        fun priceWithCountString(newCount: Int): String {
            // Zero also shows only the unit price, so the count-and-price string resource is
            // filled just for nonzero counts.
            return if (newCount==0 ){
                with(BackportUtils) { context.getCurrencyString(ticket.price.toInt().toString(), currency) }
            }else{
                with(BackportUtils) {
                    context.getCurrencyString(
                        context.getString(
                            R.string.ticket_billing_price_with_count_string,
                            newCount.toString(),
                            ticket.price.toInt().toString()
                        ),
                        currency
                    )
                }
            }
        }
    }

    class ServiceFeeItem(private val context: Context,private val tickets: List<TicketWithCount>) : AdapterItem() {
        /**
         * Sums count times per-ticket fee as doubles and truncates once, e.g. two tickets at fee
         * 1.5 plus one at 0.8 gives 3.8 and then 3.
         */
        val serviceFee: Int get() = tickets.filterIsInstance<TicketWithCount>().sumByDouble { (it.count * it.ticket.fee) }.toInt()

        fun serviceFeeToDisplay(): String{
            // first() throws on an empty list, so this row needs at least one ticket, whose
            // currency is used for the whole fee.
            return with(BackportUtils) { context.getCurrencyString(serviceFee.toString(), tickets.first().currency) }
        }
    }

    class TotalItem(private val context: Context, private val event: Event, private val tickets: List<TicketWithCount>) : AdapterItem() {
        /**
         * Same summing as serviceFee but over each ticket's totalPrice; the currency comes from
         * the event rather than the tickets.
         */
        val totalPrice: Int get() = tickets.filterIsInstance<TicketWithCount>().sumByDouble { (it.count * it.ticket.totalPrice) }.toInt()

        fun totalPriceToDisplay(): String{
            return with(BackportUtils) { context.getCurrencyString(totalPrice.toString(), event.currency) }
        }
    }

    class PayButtonItem(val titleRes: Int, val payClick: View.OnClickListener) : AdapterItem()
}
