/*
 * Asks apiNewDbClient for main users, popular users and popular events, each through
 * standardSubscription, and hands each result to its own load callback. The three methods share no
 * state here, so they can be called in any order.
 */
package com.elsalin.kickcity.ui.find

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter

class FindEventsPresenter(kickcityApplication: KickcityApplication) : BaseTokenPresenter<FindEventsView>(
    kickcityApplication
) {

    fun getMainUser() {
        standardSubscription(
            {
                // The argument comes from standardSubscription, and the second lambda receives
                // what this call loads.
                apiNewDbClient.getMainUsers(it)
            }
        ) {
            onMainUsersLoaded(it)
        }
    }

    fun getPopularUsers() {
        standardSubscription(
            {
                apiNewDbClient.getPopularUsers(it)
            }
        ) {
            onPeopleLoaded(it)
        }
    }

    fun getPopularEvents() {
        standardSubscription(
            {
                apiNewDbClient.getPopularEvents(it)
            }
        ) {
            onRecommendedEventsLoaded(it)
        }
    }
}
