/*
 * Keys each request by kind and id, e.g. a follow from user 42 gives "user42"; invites require a
 * non-null event.
 */
@file:JvmName("NotificationsRequestsAdapterKt")

package com.elsalin.kickcity.kt.frontend.notifications.lists

import com.elsalin.kickcity.kt.backend.entities.NotificationRequest

fun NotificationRequest.extractCommonId(): String {
    return when (this) {
        is NotificationRequest.WithFollow -> "user" + follow.fromUserId
        is NotificationRequest.WithInvite -> "event" + invite.event!!.id
    }
}
