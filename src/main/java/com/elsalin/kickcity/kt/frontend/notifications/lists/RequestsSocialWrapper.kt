/*
 * Wraps the requests adapter so each row is keyed by extractCommonId and tracks checked keys for
 * followed users and going events. Every method here adds the same "user" or "event" prefix that
 * the key uses, so the ids passed in line up with the row keys.
 */
package com.elsalin.kickcity.kt.frontend.notifications.lists

import com.elsalin.kickcity.kt.backend.entities.NotificationRequest
import com.elsalin.kickcity.kt.frontend.lists.SocialActionAdapterWrapper

class RequestsSocialWrapper(wrapped: NotificationsRequestsAdapter) : SocialActionAdapterWrapper<NotificationRequest>(
        {
            it.extractCommonId()
        }, wrapped) {

    fun addFollowingUsers(userIds: List<String>) {
        addCheckedIds(userIds.map {
            "user$it"
        })
    }

    fun addFollowed(userId: String) {
        addCheckedId("user$userId")
    }

    fun removeFollowed(userId: String) {
        removeCheckedId("user$userId")
    }

    fun addGoingEvents(eventIds: List<String>) {
        addCheckedIds(eventIds.map {
            "event$it"
        })
    }

    fun addGoingEvent(eventId: String) {
        addCheckedId("event$eventId")
    }

    fun removeGoingEvent(eventId: String) {
        removeCheckedId("event$eventId")
    }
}
