/*
 * Records whether a user was at an event. It is shaped like UserGoing but has no privateKey or
 * tickets and is not Serializable.
 */
package com.elsalin.kickcity.kt.backend.entities

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserMark(
        val id: String,
        val event: Event,
        val user: User,
        val wasAtThisEvent: Boolean

) : PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserMark> = PaperParcelUserMark.CREATOR
    }
}
