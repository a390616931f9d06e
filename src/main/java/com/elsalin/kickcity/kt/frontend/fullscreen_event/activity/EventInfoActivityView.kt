/*
 * Callbacks through which the presenter delivers the event screen's results to the activity, one
 * per request type, alongside ErrorHandlingView.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.activity

import com.elsalin.kickcity.base.persistence.tickets.entities.UserTicket
import com.elsalin.kickcity.kt.backend.entities.Abuse
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.utils.fragments.ReportAbuseDialog
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface EventInfoActivityView : ErrorHandlingView {

    fun showReportAbuseDialog(dialog: ReportAbuseDialog)

    fun onEventLoaded(event: Event)

    fun onAbuseReported(response: Abuse)

    /**
     * Takes no value because the delete stream only signals completion.
     */
    fun onEventDeleted()

    fun onUserMarked(ticket: UserTicket)

    fun onFullUserInfoGot(user: User)

    /**
     * Gets the first camera permission answer on the UI scheduler.
     */
    fun onCameraPermissionResult(granted: Boolean)
}
