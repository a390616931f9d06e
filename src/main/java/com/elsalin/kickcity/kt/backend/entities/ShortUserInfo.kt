/*
 * Carries a user's name, id and avatar key as a Parcelable value read from JSON, where the
 * "avatar" key fills avatarId and the avatar property turns that key into a picture address on
 * each read. Equality, hashing and the text form cover the three constructor fields only.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.annotations.SerializedName
import com.elsalin.kickcity.base.KickcityAddresses
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
class ShortUserInfo(
    val name: String,
    val id: String,
    @SerializedName("avatar")
    val avatarId: String?
) : PaperParcelable {
    /**
     * Recomputed on every access rather than stored, so it is left out of equals and hashCode.
     */
    val avatar: String?
        get() = KickcityAddresses.getPictureAddress(avatarId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShortUserInfo) return false

        if (name != other.name) return false
        if (id != other.id) return false
        if (avatarId != other.avatarId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (avatarId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShortUserInfo(name=$name, id=$id, avatarId=$avatarId)"
    }

    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<ShortUserInfo> = com.elsalin.kickcity.kt.backend.entities.PaperParcelShortUserInfo.CREATOR
    }
}
