/*
 * Holds one event's data as read from JSON, where Gson maps the key "cover" onto coverId, and lets
 * Android components pass it via the Parcelable code PaperParcel generates. The getters below
 * derive values instead of storing them, so they always reflect the current coverId, going and
 * paymentType.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.annotations.SerializedName
import com.elsalin.kickcity.base.KickcityAddresses
import com.elsalin.kickcity.base.entities.enums.PrivacyEnum
import org.joda.time.DateTime
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class Event(
        val id: String,
        val userId: String,
        val categoryId: String,
        val link: String?,
        val hashTag: String?,
        val location: Location,
        val city: CityEnum,
        val address: String,
        val title: String,
        val eventDetails: String?,
        @SerializedName("cover")
        val coverId: String?,
        val viewsCount: Long,
        val likeCount: Long,
        val goingCount: Long,
        val privacy: PrivacyEnum,
        val startDateTime: DateTime,
        val endDateTime: DateTime,
        val createdAt: DateTime,
        val updatedAt: DateTime,
        val canEdit: Boolean?,
        val hasFreeTickets: Boolean,
        val hasTickets: Boolean,
        val paymentType: PaymentType?,
        val going: GoingInfo?,
        val tickets: List<PayedTicket>?,
        val questions: List<UserQuestion>?
) : PaperParcelable {

    /**
     * Recomputed on every read by handing coverId to KickcityAddresses.getPictureAddress, so its
     * result depends entirely on that call.
     */
    val cover: String? get() {
        return KickcityAddresses.getPictureAddress(coverId)
    }

    /**
     * A null going yields the shared GoingInfo.DEFAULT, with zero counts and no avatars, so
     * callers need no null check.
     */
    fun goingOrDefault(): GoingInfo = going ?: GoingInfo.default_()

    /**
     * A null paymentType reads as CLOUD_PAYMENT.
     */
    val currency: PaymentType get() = paymentType ?: PaymentType.CLOUD_PAYMENT

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = PaperParcelEvent.CREATOR
    }
}
