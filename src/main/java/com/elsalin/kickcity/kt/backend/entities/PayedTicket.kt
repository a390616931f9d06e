/*
 * Describes a ticket option with prices and availability, parcelable through PaperParcel; JSON
 * "count" fills orderedCount, which may be absent.
 */
package com.elsalin.kickcity.kt.backend.entities

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class PayedTicket(
        val id: String,
        val price: Double,
        val fee: Double,
        val totalPrice: Double,
        val title: String,
        val description: String?,
        val available: Boolean,
        @SerializedName("count") val orderedCount: Int?
): PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayedTicket> = PaperParcelPayedTicket.CREATOR
    }
}
