/*
 * Holds one like record whose four private fields are never assigned inside this class, so any
 * values other than the defaults come from outside it, for example by reflection.
 */
package com.elsalin.kickcity.kt.backend.entities

class EventLike {
    private var id: String? = null
    private var eventId: String? = null
    private var userId: String? = null
    private var count: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventLike) return false

        if (id != other.id) return false
        if (eventId != other.eventId) return false
        if (userId != other.userId) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, and each step multiplies by 31 before adding the next field, so
        // equal objects get equal hashes.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (eventId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String = "EventLike(id=$id, eventId=$eventId, userId=$userId, count=$count)"


}
