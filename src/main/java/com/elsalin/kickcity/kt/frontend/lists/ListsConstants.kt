/*
 * Shared numeric constants for people, event and notification lists, kept in a companion object.
 */
package com.elsalin.kickcity.kt.frontend.lists

class ListsConstants {
    companion object {
        val peopleNumber = 20

        val eventsNumber = 10

        val notificationsNumber = 20
    }
}
