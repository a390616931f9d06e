package com.elsalin.kickcity.kt.frontend.notifications.lists

import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.User

/**
 * A class used to handle click on the items of the notification requests list
 */
interface NotificationRequestClickHandler {

    /**
     * Call this to unFollow a user
     *
     * @param user the user that is being unfollowed
     */
    fun unFollowUser(user: User, position: Int)

    /**
     * Call this to follow a user
     *
     * @param user the user that is being followed
     */
    fun followUser(user: User, position: Int)

    /**
     * Call this to follow an event
     *
     * @param event the event
     */
    fun followEvent(event: Event, position: Int)

    /**
     * Call this to unFollow an event
     *
     * @param event the event
     */
    fun unFollowEvent(event: Event, position: Int)

    /**
     * Call this to open a user
     *
     * @param user the user
     */
    fun openUser(user: User)
}
