/*
 * Models one notification activity entry as one of three Gson-filled variants behind a shared set
 * of accessors. Callers can read id, type, sender, read state and an optional event without
 * knowing which variant they hold. NotificationActivityDeserializer picks the variant from the
 * JSON type field. Every field is nullable, so a key absent from the payload leaves its field
 * null.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

sealed class NotificationActivity {
    abstract fun extractId(): String?
    abstract fun extractType(): NotificationTypeEnum?
    abstract fun extractUser(): User?
    abstract fun extractIsRead(): Boolean
    /**
     * Only WithEvent and WithComment override this; WithFollow keeps the null default.
     */
    open fun extractEvent(): Event? = null

    /**
     * Variant for invite, update, going and like notifications, as routed by the deserializer; the
     * event comes straight from the JSON "event" key.
     */
    data class WithEvent internal constructor(
        @SerializedName("id") private val id: String? = null,
        @SerializedName("type") val type: NotificationTypeEnum? = null,
        @SerializedName("createdAt") val createdAt: DateTime? = null,
        @SerializedName("updatedAt") private val updatedAt: DateTime? = null,
        @SerializedName("fromUserId") val fromUserId: String? = null,
        @SerializedName("toUserId") private val toUserId: String? = null,
        @SerializedName("sourceId") private val sourceId: String? = null,
        @SerializedName("iaRead") private val isRead: Boolean? = null,
        @SerializedName("fromUser") val fromUser: User? = null,
        @SerializedName("event") val event: Event? = null
    ) : NotificationActivity() {
        override fun extractId() = id
        override fun extractType() = type
        override fun extractEvent() = event
        override fun extractUser() = fromUser
        /**
         * A missing or null read flag counts as unread.
         */
        override fun extractIsRead() = isRead ?: false
    }

    /**
     * Variant for mention, reply and comment notifications: the JSON "event" key is read into a
     * Comment, and the event is reached through it.
     */
    data class WithComment internal constructor(
        @SerializedName("id") private val id: String? = null,
        @SerializedName("type") val type: NotificationTypeEnum? = null,
        @SerializedName("createdAt") val createdAt: DateTime? = null,
        @SerializedName("updatedAt") private val updatedAt: DateTime? = null,
        @SerializedName("fromUserId") private val fromUserId: String? = null,
        @SerializedName("toUserId") private val toUserId: String? = null,
        @SerializedName("sourceId") private val sourceId: String? = null,
        @SerializedName("iaRead") private val isRead: Boolean? = null,
        @SerializedName("fromUser") val fromUser: User? = null,
        @SerializedName("event") val comment: Comment? = null
    ) : NotificationActivity() {
        override fun extractId() = id
        override fun extractType() = type
        /**
         * Throws NullPointerException when the payload had no "event" object, because comment is
         * asserted non-null here.
         */
        override fun extractEvent() = comment!!.event
        override fun extractUser() = fromUser
        override fun extractIsRead() = isRead ?: false
    }

    /**
     * Variant for follow notifications; it carries no event, and its public isRead is read
     * directly by NotificationRequest.WithFollow.
     */
    data class WithFollow internal constructor(
        @SerializedName("id") private val id: String? = null,
        @SerializedName("type") private val type: NotificationTypeEnum? = null,
        @SerializedName("createdAt") val createdAt: DateTime? = null,
        @SerializedName("updatedAt") private val updatedAt: DateTime? = null,
        @SerializedName("fromUserId") val fromUserId: String? = null,
        @SerializedName("toUserId") private val toUserId: String? = null,
        @SerializedName("sourceId") private val sourceId: String? = null,
        @SerializedName("iaRead") val isRead: Boolean? = null,
        @SerializedName("fromUser") val fromUser: User? = null,
        @SerializedName("event") private val follow: UserFollow? = null
    ) : NotificationActivity() {
        override fun extractId() = id
        override fun extractType() = type
        override fun extractUser() = fromUser
        override fun extractIsRead() = isRead ?: false
    }
}
