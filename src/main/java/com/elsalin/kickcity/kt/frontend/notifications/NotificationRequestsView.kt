/*
 * Callbacks that the requests list view receives: delivery of items together with the ids of
 * followed users and joined events, a list to mark as read, and the results and failures of follow
 * and join actions. Each of these carries the adapter position it applies to.
 */
package com.elsalin.kickcity.kt.frontend.notifications

import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.NotificationRequest
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.lists.BaseListView

interface NotificationRequestsView: BaseListView<NotificationRequest> {

    fun onExtendedItemsGot(items: List<NotificationRequest>, usersIFollow: List<String>, eventIGo: List<String>)

    fun onListForNotificationsReadGot(list: List<NotificationRequest>)

    fun onUserFollowedSuccessfully(user: User, position: Int)

    fun onUserUnFollowedSuccessfully(userId: String, position: Int)

    fun onEventJoined(updatedEvent: Event, position: Int)

    fun onEventLeft(eventId: String, position: Int)

    fun onNetworkProblems(error: Throwable, position: Int)

    fun onError(kickcityException: KickcityException, position: Int)
}
