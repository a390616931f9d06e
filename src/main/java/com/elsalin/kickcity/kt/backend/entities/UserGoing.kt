/*
 * Ties a user to an event with a privateKey and tickets. Because tickets is a var, the list can be
 * replaced after construction, which changes equals and hashCode.
 */
package com.elsalin.kickcity.kt.backend.entities

import android.os.Parcelable
import java.io.Serializable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserGoing(
        val id: String,
        val user: User,
        val event: Event,
        val wasAtThisEvent: Boolean,
        val privateKey: String,
        var tickets: List<PayedTicket>
) : Serializable, PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserGoing> = PaperParcelUserGoing.CREATOR
    }
}
