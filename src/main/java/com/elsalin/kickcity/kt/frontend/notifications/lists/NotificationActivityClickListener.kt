/*
 * Receives user and event taps from activity rows as adapter positions.
 */
package com.elsalin.kickcity.kt.frontend.notifications.lists

interface NotificationActivityClickListener {
    fun onUserClicked(position: Int)

    fun onEventClicked(position: Int)
}
