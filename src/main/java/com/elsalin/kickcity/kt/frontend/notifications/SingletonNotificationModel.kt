/*
 * Single app-wide holder of the activity and requests stores. Calling erase clears both only once
 * the returned Completable is subscribed.
 */
package com.elsalin.kickcity.kt.frontend.notifications

import javax.inject.Inject
import javax.inject.Singleton
import rx.Completable

@Singleton
class SingletonNotificationModel @Inject constructor() {

    internal val activityModel = ActivitySequentialModel()
    internal val requestsModel = RequestsSequentialModel()

    fun erase(): Completable = Completable.fromAction {
        activityModel.clear()
        requestsModel.clear()
    }
}
