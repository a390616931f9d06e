/*
 * Pairs fromUser with toUser and adds going and invited flags. The JSON key "id" fills docId, and
 * parcelling carries both nested User objects.
 */
package com.elsalin.kickcity.kt.backend.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserFollow(
        @SerializedName("id") val docId: String,
        val fromUser: User,
        val toUser: User,
        val going: Boolean,
        val invited: Boolean
) : PaperParcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserFollow> = PaperParcelUserFollow.CREATOR
    }
}
