/*
 * Holds a social sign-in result as a Parcelable value: an id, a token string, an optional email
 * and the network it came from. Each of the two SDK constructors copies fields out of that
 * network's token object and sets socialEnum itself, while the third takes every field as given.
 * Equality and hashing compare all four fields.
 */
package com.elsalin.kickcity.kt.backend.entities

import android.os.Parcelable
import com.facebook.AccessToken
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.vk.sdk.VKAccessToken
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
class SocialUserInfo : PaperParcelable {
    val id: String
    val accessToken: String
    val email: String?
    val socialEnum: SocialEnum

    constructor(accessToken: VKAccessToken) {
        id = accessToken.userId
        this.accessToken = accessToken.accessToken
        email = accessToken.email
        socialEnum = SocialEnum.vk
    }

    /**
     * This constructor reads only the id and the token from the Facebook token object, so the
     * email comes from the caller and may be null.
     */
    constructor(accessToken: AccessToken, email: String?) {
        id = accessToken.userId
        this.accessToken = accessToken.token
        this.email = email
        socialEnum = SocialEnum.facebook
    }

    constructor(id: String, accessToken: String, email: String?, socialEnum: SocialEnum) {
        this.id = id
        this.accessToken = accessToken
        this.email = email
        this.socialEnum = socialEnum
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SocialUserInfo) return false

        if (id != other.id) return false
        if (accessToken != other.accessToken) return false
        if (email != other.email) return false
        if (socialEnum != other.socialEnum) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + accessToken.hashCode()
        // A null email adds 0 to the running hash, so it counts as one fixed value rather than
        // failing.
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + socialEnum.hashCode()
        return result
    }

    override fun toString(): String {
        return "SocialUserInfo(id=$id, accessToken=$accessToken, email=$email, socialEnum=$socialEnum)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SocialUserInfo> = PaperParcelSocialUserInfo.CREATOR
    }
}
