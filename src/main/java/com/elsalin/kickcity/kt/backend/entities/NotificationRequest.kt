/*
 * Wraps either an Invite or a follow notification behind the same id, sender and read-state
 * accessors.
 */
package com.elsalin.kickcity.kt.backend.entities

sealed class NotificationRequest {
    abstract fun extractId(): String?
    abstract fun extractUser(): User?
    abstract fun extractIsRead(): Boolean

    data class WithInvite internal constructor(
        val invite: Invite
    ) : NotificationRequest() {
        override fun extractId() = invite.id
        override fun extractUser() = invite.fromUser
        /**
         * Invites always report as read.
         */
        override fun extractIsRead() = true
    }

    data class WithFollow internal constructor(
        val follow: NotificationActivity.WithFollow
    ) : NotificationRequest() {
        override fun extractId() = follow.extractId()
        override fun extractUser() = follow.extractUser()
        /**
         * Reads the follow's raw flag, where null counts as unread, matching its own
         * extractIsRead.
         */
        override fun extractIsRead() = follow.isRead ?: false
    }
}
