package com.elsalin.kickcity.kt.frontend.notifications

import com.elsalin.kickcity.kt.backend.entities.NotificationActivity
import com.elsalin.kickcity.kt.backend.models.SequentialModel
import com.elsalin.kickcity.kt.frontend.lists.ListsConstants
import kotlin.reflect.KFunction

/**
 * Items of this model are identified by NotificationActivity::extractId.
 */
class ActivitySequentialModel : SequentialModel<NotificationActivity>(ListsConstants.notificationsNumber) {
    override val idGetter: (NotificationActivity) -> String = { it.extractId()!! }
}
