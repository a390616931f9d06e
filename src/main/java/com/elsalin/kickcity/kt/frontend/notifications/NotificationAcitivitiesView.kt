package com.elsalin.kickcity.kt.frontend.notifications

import com.elsalin.kickcity.kt.backend.entities.NotificationActivity
import com.elsalin.kickcity.kt.frontend.lists.BaseListView

interface NotificationAcitivitiesView : BaseListView<NotificationActivity> {
    /**
     * Receives each loaded list unfiltered, so unread items can be marked read.
     */
    fun onListForNotificationsReadGot(list: List<NotificationActivity>)
}
