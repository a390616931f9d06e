/*
 * Immutable bill of purchased tickets, made parcelable through PaperParcel-generated code and read
 * from JSON with two fields renamed.
 */
package com.elsalin.kickcity.kt.backend.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * The JSON keys kickCityUserId and eventKickCityDoc fill userId and eventId.
 */
@PaperParcel
data class Bill(val id: String,
                @SerializedName("kickCityUserId") val userId: String,
                @SerializedName("eventKickCityDoc") val eventId: String,
                val tickets: List<PayedTicket>,
                val paymentStatus: PaymentStatus,
                val totalPrice: Double,
                val totalFee: Double,
                val total: Double,
                val eventGoingId: String?,
                val btpClientToken: String?) : PaperParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Bill> = PaperParcelBill.CREATOR
    }
}
