package com.elsalin.kickcity.kt.frontend.notifications

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.NotificationActivity
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import rx.Single

class NotificationActivityPresenter(
        app: KickcityApplication,
        singletonNotificationModel: SingletonNotificationModel,
        private val userModel: UserModel) :
        BaseListPresenter<NotificationActivity, NotificationAcitivitiesView>
        (app, singletonNotificationModel.activityModel) {
    /**
     * The API call takes offset, limit and token in that order, unlike the lambda.
     */
    override val request: (String, Int, Int) -> Single<List<NotificationActivity>> =
        { accessToken, offset, limit ->
            apiNewDbClient.getNotificationActivity(offset, limit, accessToken)
        }

    override fun observe() {
        // The view sees the raw list on the UI thread, and filtering then moves back to the io
        // scheduler.
        val seq = sequential.observable
                .observeOn(config.uiScheduler)
                .doOnNext { list ->
                    executeIfViewBounded {
                        it.onListForNotificationsReadGot(list)
                    }
                }
                .observeOn(config.ioScheduler)
        // The single currentUser is repeated, so each list pairs with a fresh id and the zip never
        // runs out.
        val newSeq = seq.zipWith(
                userModel.getCurrentUser()
                        .map {
                            it.id
                        }
                        .toObservable()
                        .repeat(),
                { list, userId ->
                    list to userId
                }
        ).map { (list, userId) ->
            // drop the current user's own activities and repeated user/event pairs
            val pairs = hashSetOf<Pair<String, String>>()
            // The pairs set is rebuilt per list, so duplicates are dropped only within one
            // emission. The first occurrence is kept, and items without an event always pass.
            list.asSequence().filter {
                it.extractUser()!!.id != userId
            }.filter { notification ->
                notification !is NotificationActivity.WithEvent ||
                        pairs.add(notification.fromUserId!! to notification.event!!.id)
            }.toList()
        }
        standardSubscription(newSeq) { view, list ->
            view.onItemsGot(list)
        }
    }

}
