/*
 * Holds a report's id, sender, target, text and kind, with value equality over all five fields.
 */
package com.elsalin.kickcity.kt.backend.entities

class Abuse {

    private var id: String? = null
    private var fromUserId: String? = null
    private var targetId: String? = null
    private var text: String? = null
    private var type: AbuseTypeEnum? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Abuse) return false

        if (id != other.id) return false
        if (fromUserId != other.fromUserId) return false
        if (targetId != other.targetId) return false
        if (text != other.text) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Mixes the five fields in the same order as equals with multiplier 31, counting null as 0, so
     * equal reports hash alike. A report with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (fromUserId?.hashCode() ?: 0)
        result = 31 * result + (targetId?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Abuse(id=$id, fromUserId=$fromUserId, targetId=$targetId, text=$text, type=$type)"
    }
}
