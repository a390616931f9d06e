/*
 * Summarises who is going to an event: counts of friends and others, the current user's going,
 * invited and liked flags, and avatar users read from the JSON key "avatars". PaperParcel provides
 * parceling.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class GoingInfo(
        val friendsCount: Int,
        val othersCount: Int,
        val iAmGoing: Boolean,
        val iAmInvited: Boolean,
        val iAmLiked: Boolean,
        @SerializedName("avatars")
        val users: List<ShortUserInfo>
) : PaperParcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = PaperParcelGoingInfo.CREATOR

        /**
         * One shared instance with zero counts, all flags false and an empty list. default_
         * returns this same object each time rather than building a new one.
         */
        val DEFAULT = GoingInfo(0, 0, false, false, false, listOf())

        fun default_(): GoingInfo = DEFAULT
    }
}
