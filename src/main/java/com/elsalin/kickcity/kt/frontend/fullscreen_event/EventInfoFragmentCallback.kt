/*
 * Contract the event info screen calls back through for scanning, paging between events, ticket
 * and option dialogs, and attendee or invite actions.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event

import com.elsalin.kickcity.kt.backend.entities.Event

interface EventInfoFragmentCallback {
    fun startScan()
    fun onNextPressed()
    fun onPrevPressed()
    fun showOnTicketGotDialog()
    fun showEventOptions()
    fun onPeopleGoingClicked(event: Event, presentPeople: Boolean)
    fun onInviteFriendsClicked(event: Event)
}
