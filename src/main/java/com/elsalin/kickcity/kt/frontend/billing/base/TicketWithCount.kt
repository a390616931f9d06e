/*
 * One ticket type with its chosen count and payment currency; PaperParcel generates its Parcelable
 * support so lists can go into a Bundle.
 */
package com.elsalin.kickcity.kt.frontend.billing.base

import com.elsalin.kickcity.kt.backend.entities.PayedTicket
import com.elsalin.kickcity.kt.backend.entities.PaymentType

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class TicketWithCount(val ticket: PayedTicket,
                           val count: Int,
                           val currency: PaymentType) : PaperParcelable {
    companion object {

        /**
         * Points Android at the creator PaperParcel generates for this class.
         */
        @JvmField val CREATOR = PaperParcelTicketWithCount.CREATOR
    }
}
