/*
 * Declares the analytics calls the app makes: screen and user context, event actions keyed by an
 * event id, and profile actions keyed by a user id.
 */
package com.elsalin.kickcity.kt.backend.models.tracking

interface KCTracker {
    fun setScreen(screenName: String)
    fun setUser(userId: String)

    fun eventViewed(eventId: String);
    fun linkClicked(eventId: String);
    fun eventSharedViaFB(eventId: String);
    fun eventSharedViaVK(eventId: String);

    fun profileFollowed(userId: String);
    fun profileUnFollowed(userId: String);
    fun followedViewed(userId: String);
    fun followersViewed(userId: String);
}
