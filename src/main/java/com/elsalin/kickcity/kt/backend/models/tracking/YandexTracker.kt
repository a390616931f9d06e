/*
 * Reports the same analytics calls to Yandex Metrica through its static reportEvent API, so this
 * class holds no state and needs no setup. A screen visit becomes a VisitScreen event. Event and
 * profile actions become Events or ProfileActivity events, whose attribute map carries the action
 * name and the id, matching the category, action and label the Google tracker uses.
 */
package com.elsalin.kickcity.kt.backend.models.tracking

import com.yandex.metrica.YandexMetrica

class YandexTracker : KCTracker {

    /**
     * For example, eventConstructor("URLClick", "42") gives the map {action=URLClick, eventId=42}.
     */
    private fun eventConstructor(action: String, eventId: String) = mapOf(
        "action" to action,
        "eventId" to eventId
    )

    /**
     * This matches eventConstructor, but puts the id under the userId key for the ProfileActivity
     * calls.
     */
    private fun userConstructor(action: String, userId: String) = mapOf(
        "action" to action,
        "userId" to userId
    )

    override fun setScreen(screenName: String) {
        YandexMetrica.reportEvent("VisitScreen", mapOf("screenName" to screenName))
    }

    override fun setUser(userId: String) {
        // The user id is not reported to this tracker.
    }

    override fun eventViewed(eventId: String) {
        YandexMetrica.reportEvent("Events", eventConstructor("View", eventId))
    }

    override fun linkClicked(eventId: String) {
        YandexMetrica.reportEvent("Events", eventConstructor("URLClick", eventId))
    }

    override fun eventSharedViaFB(eventId: String) {
        YandexMetrica.reportEvent("Events", eventConstructor("ShareViaFB", eventId))
    }

    override fun eventSharedViaVK(eventId: String) {
        YandexMetrica.reportEvent("Events", eventConstructor("ShareViaVK", eventId))
    }

    override fun profileFollowed(userId: String) {
        YandexMetrica.reportEvent("ProfileActivity", userConstructor("Follow", userId))
    }

    override fun profileUnFollowed(userId: String) {
        YandexMetrica.reportEvent("ProfileActivity", userConstructor("Unfollow", userId))
    }

    override fun followedViewed(userId: String) {
        YandexMetrica.reportEvent("ProfileActivity", userConstructor("followedView", userId))
    }

    override fun followersViewed(userId: String) {
        YandexMetrica.reportEvent("ProfileActivity", userConstructor("followersView", userId))
    }
}
