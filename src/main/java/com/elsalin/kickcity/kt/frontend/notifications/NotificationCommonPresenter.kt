/*
 * Presenter for notification screens: it fetches an access token before each backend call and
 * reports to a NotificationCommonView only while one is bound. Subscriptions end when the view
 * unbinds, and errors go to standardSubscription.
 */
package com.elsalin.kickcity.kt.frontend.notifications

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter

import rx.Completable

class NotificationCommonPresenter constructor(app: KickcityApplication) :
	BaseTokenPresenter<NotificationCommonView>(app) {

	fun getFullEvent(eventId: String) {
		val single = tokenStorageModel.fetchAccessToken()
				.flatMap { t: String -> apiNewDbClient.getEventInfo(eventId, t) }
		single.defaultSubscription(
				onSuccess = { executeIfViewBounded { view -> view.onEventGot(it) } },
				onError = standardSubscription()
		).unsubscribeOnUnbindView()
	}

	/**
	 * Each id gets its own token fetch and read call. The merged Completable calls
	 * onNotificationsRead once, after all of them finish. An empty list sends nothing and calls
	 * nothing back.
	 */
	fun readNotifications(notificationIds: List<String>) {
		if (notificationIds.isNotEmpty()) {
			val observables = notificationIds.map { id ->
				tokenStorageModel.fetchAccessToken()
						.flatMapCompletable { t -> apiNewDbClient.readNotification(t, id) }

			}

			Completable.merge(observables).defaultSubscription(
					onComplete = { executeIfViewBounded { it.onNotificationsRead() } },
					onError = standardSubscription()
			).unsubscribeOnUnbindView()
		}
	}

}
