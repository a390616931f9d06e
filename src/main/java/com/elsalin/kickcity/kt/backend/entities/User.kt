/*
 * Holds a user profile read from backend JSON by Gson, where the keys "avatar", "fbId" and
 * "isNotifyNewEventNear" fill the renamed fields. It is passed between Android components as a
 * Parcelable built by PaperParcel.
 */
package com.elsalin.kickcity.kt.backend.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsalin.kickcity.base.KickcityAddresses
import com.elsalin.kickcity.base.entities.user.SexEnum
import org.joda.time.DateTime
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class User(
        val id: String,
        val username: String,
        val status: String?,
        val email: String?,
        val firstName: String?,
        val lastName: String?,
        @SerializedName("avatar") val avatarId: String?,
        val sex: SexEnum?,
        val city: CityEnum?,
        val job: String?,
        val userStats: UserStats?,
        @SerializedName("fbId") val facebookId: String?,
        val vkId: String?,
        val isAccountPrivate: Boolean,
        @SerializedName("isNotifyNewEventNear") val isNotifyIfNewEventNear: Boolean,
        val isNotifyInvitationToEvent: Boolean,
        val isNotifyNewFollower: Boolean,
        val isNotifyFriendCreateNewEvent: Boolean,
        val isNotifyServiceNotification: Boolean,
        val isWantToGo: Boolean,
        val createdAt: DateTime,
        val updatedAt: DateTime
) : PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<User> = PaperParcelUser.CREATOR
    }

    /**
     * Computed on every read and never stored, so it is left out of equals and the parcel.
     */
    val avatar: String? get() = KickcityAddresses.getPictureAddress(avatarId)
}
