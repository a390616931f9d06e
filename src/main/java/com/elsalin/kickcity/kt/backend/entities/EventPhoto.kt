/*
 * Holds one photo record. Only id and userId can be read from outside, and no field has a public
 * setter. Equality, hashing and toString all use all six fields.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.elsalin.kickcity.base.KickcityAddresses

class EventPhoto {

    /**
     * Readable anywhere, but a private set means only this class can assign it.
     */
    var id: String? = null
        private set
    private var path: String? = null
    private var hashTag: String? = null
    private var externalId: String? = null
    private var externalUrl: String? = null
    var userId: String? = null
        private set

    /**
     * Built from id, not from path or externalUrl. requireNotNull throws IllegalArgumentException
     * whenever KickcityAddresses.getPictureAddress returns null.
     */
    val address: String get() = requireNotNull(KickcityAddresses.getPictureAddress(id))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventPhoto) return false

        if (id != other.id) return false
        if (path != other.path) return false
        if (hashTag != other.hashTag) return false
        if (externalId != other.externalId) return false
        if (externalUrl != other.externalUrl) return false
        if (userId != other.userId) return false

        return true
    }

    /**
     * A null field adds 0, and the running value is multiplied by 31 before each field is added.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (hashTag?.hashCode() ?: 0)
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + (externalUrl?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventPhoto(id=$id, path=$path, hashTag=$hashTag, externalId=$externalId, externalUrl=$externalUrl, userId=$userId)"
    }

}
