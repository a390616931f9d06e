/*
 * Paged store of notification requests, with the page size taken from
 * ListsConstants.notificationsNumber and entries identified by their id.
 */
package com.elsalin.kickcity.kt.frontend.notifications

import com.elsalin.kickcity.kt.backend.entities.NotificationRequest
import com.elsalin.kickcity.kt.backend.models.SequentialModel
import com.elsalin.kickcity.kt.frontend.lists.ListsConstants
import kotlin.reflect.KFunction

class RequestsSequentialModel: SequentialModel<NotificationRequest>(ListsConstants.notificationsNumber) {

    /**
     * A request with a null id throws here.
     */
    override val idGetter: (NotificationRequest) -> String = { it.extractId()!! }
}
