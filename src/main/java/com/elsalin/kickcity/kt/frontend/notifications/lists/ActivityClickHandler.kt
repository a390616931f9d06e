package com.elsalin.kickcity.kt.frontend.notifications.lists

import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.User

/**
 * Handles clicks on an event or a user.
 */
interface ActivityClickHandler {
   /**
    * Receives the model object itself rather than an adapter position.
    */
   fun handleEventClick(clickedEvent: Event)

   fun handleUserClick(clickedUser: User)
}
