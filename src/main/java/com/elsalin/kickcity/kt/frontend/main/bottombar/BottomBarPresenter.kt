package com.elsalin.kickcity.kt.frontend.main.bottombar

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter

class BottomBarPresenter(application: KickcityApplication) : BaseTokenPresenter<BottomBarView>(application) {

    fun loadNewNotificationsCount() {
        val single = tokenStorageModel.fetchAccessToken().flatMap {
            apiNewDbClient.countUnreadActivities(it)
        }
        standardSubscription(single) { view, unread -> view.onNewNotificationsCountGot(unread.count) }
    }

}
