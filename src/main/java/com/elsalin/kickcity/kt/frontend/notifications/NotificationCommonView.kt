/*
 * Callbacks from NotificationCommonPresenter: a loaded event, and completion of marking
 * notifications read.
 */
package com.elsalin.kickcity.kt.frontend.notifications

import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface NotificationCommonView : ErrorHandlingView {
	fun onEventGot(event: Event)

	fun onNotificationsRead()

}
