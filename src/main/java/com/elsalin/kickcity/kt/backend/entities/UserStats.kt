/*
 * Holds a user's event, follower and following counts plus the two follow flags as an immutable,
 * parcelable value. Gson fills isIAmFollowingUser from the JSON key "isIamFollowUser" through
 * @SerializedName, while the other fields use their own names. equals and hashCode use all five
 * fields, so they stay consistent with each other.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
class UserStats(
        val eventsCount: Long,
        val followersCount: Long,
        val followingCount: Long,
        @SerializedName("isIamFollowUser") val isIAmFollowingUser: Boolean,
        val isUserFollowMe: Boolean
) : PaperParcelable {

    companion object {
        /**
         * The static field is required so that Android can find the PaperParcel creator when it
         * unparcels this class.
         */
        @JvmField
        val CREATOR = PaperParcelUserStats.CREATOR
    }

    override fun toString(): String {
        return "UserStats(eventsCount=$eventsCount, followersCount=$followersCount, followingCount=$followingCount, isIAmFollowingUser=$isIAmFollowingUser, isUserFollowMe=$isUserFollowMe)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserStats) return false

        if (eventsCount != other.eventsCount) return false
        if (followersCount != other.followersCount) return false
        if (followingCount != other.followingCount) return false
        if (isIAmFollowingUser != other.isIAmFollowingUser) return false
        if (isUserFollowMe != other.isUserFollowMe) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together, so a count of 5 hashes to 5. The
        // later fields are folded in with the usual factor of 31.
        var result = eventsCount.hashCode()
        result = 31 * result + followersCount.hashCode()
        result = 31 * result + followingCount.hashCode()
        // Each flag contributes 1 or 0.
        result = 31 * result + (if (isIAmFollowingUser) 1 else 0)
        result = 31 * result + (if (isUserFollowMe) 1 else 0)
        return result
    }
}
