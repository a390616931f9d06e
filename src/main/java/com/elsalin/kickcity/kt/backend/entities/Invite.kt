/*
 * Links an invitation's sender, recipient and event, with event filled from the JSON key
 * "eventKickCityDoc". Every property can be read from outside but assigned only within this class.
 * equals and hashCode defer to the nested User and Event objects, and Event, being a data class,
 * compares all of its fields, including tickets and questions.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.annotations.SerializedName

class Invite {
    var id: String? = null
        private set
    var fromUser: User? = null
        private set
    var toUser: User? = null
        private set
    @SerializedName("eventKickCityDoc")
    var event: Event? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Invite) return false

        if (id != other.id) return false
        if (fromUser != other.fromUser) return false
        if (toUser != other.toUser) return false
        if (event != other.event) return false

        return true
    }

    /**
     * Each nested object's own hashCode feeds in, so hashing an Invite hashes the whole Event as
     * well.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (fromUser?.hashCode() ?: 0)
        result = 31 * result + (toUser?.hashCode() ?: 0)
        result = 31 * result + (event?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Invite(id=$id, fromUser=$fromUser, toUser=$toUser, event=$event)"
    }

}
