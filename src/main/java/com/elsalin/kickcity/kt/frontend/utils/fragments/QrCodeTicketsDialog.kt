/*
 * Extends the QR dialog with a vertical column: the parent's QR image comes first, then one text
 * line for each entry in the tickets argument. Each line is priced in the currency argument.
 */
package com.elsalin.kickcity.kt.frontend.utils.fragments

import android.databinding.ObservableField
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.kt.backend.entities.PayedTicket
import com.elsalin.kickcity.kt.backend.entities.PaymentType
import com.elsalin.kickcity.kt.frontend.billing.AdapterItem

/**
 * The QR code of a paid going, with the bought tickets listed under it, one line per ticket type
 * ("Standard: 2 × 500 ₽").
 */
@FragmentWithArgs
class QrCodeTicketsDialog : DialogWithPicture() {

    @Arg lateinit var currency: PaymentType

    @Arg lateinit var tickets: ArrayList<PayedTicket>

    override fun createContent(): View {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.addView(super.createContent())
        for (ticket in tickets) {
            // A ticket with no ordered count is shown with a count of 0.
            val count = ticket.orderedCount ?: 0
            val line = TextView(context)
            // The item is built only to format the line, and it receives the same count both as
            // its observable field and as the argument.
            line.text = AdapterItem.TicketWithCountItem(context, ticket, ObservableField(count), currency)
                    .priceWithCountAndTicketTitleString(count)
            content.addView(line)
        }
        return content
    }
}
