/*
 * Fans each tracking call out to a fixed list of KCTracker implementations, in the order they were
 * passed to the constructor. It holds no other state. An exception thrown by one tracker stops the
 * loop, so trackers later in the list miss that call.
 */
package com.elsalin.kickcity.kt.backend.models.tracking

class MultiTracker(vararg trackers: KCTracker) : KCTracker {
    /**
     * The list is copied from the vararg array; with no arguments it is empty and every call does
     * nothing.
     */
    private val trackers = trackers.toMutableList()

    override fun setScreen(screenName: String) {
        trackers.forEach { it.setScreen(screenName) }
    }

    override fun setUser(userId: String) {
        trackers.forEach { it.setUser(userId) }
    }

    override fun eventViewed(eventId: String) {
        trackers.forEach { it.eventViewed(eventId) }
    }

    override fun linkClicked(eventId: String) {
        trackers.forEach { it.linkClicked(eventId) }
    }

    override fun eventSharedViaFB(eventId: String) {
        trackers.forEach { it.eventSharedViaFB(eventId) }
    }

    override fun eventSharedViaVK(eventId: String) {
        trackers.forEach { it.eventSharedViaVK(eventId) }
    }

    override fun profileFollowed(userId: String) {
        trackers.forEach { it.profileFollowed(userId) }
    }

    override fun profileUnFollowed(userId: String) {
        trackers.forEach { it.profileUnFollowed(userId) }
    }

    override fun followedViewed(userId: String) {
        trackers.forEach { it.followedViewed(userId) }
    }

    override fun followersViewed(userId: String) {
        trackers.forEach { it.followersViewed(userId) }
    }
}
