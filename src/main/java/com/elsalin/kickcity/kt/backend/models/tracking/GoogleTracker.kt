/*
 * Sends app analytics to Google Analytics through a single Tracker. The Tracker is built from the
 * global_tracker XML resource, with exception reporting turned on. Screen changes store the screen
 * name on the tracker and then send a screen-view hit. setUser only stores the user id, so it goes
 * out with later hits. Event and profile actions pass through two private builders that make event
 * hits with a fixed category, the action name and the id as the label.
 */
package com.elsalin.kickcity.kt.backend.models.tracking

import android.content.Context
import android.util.Log

import com.google.android.gms.analytics.Fields
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.elsalin.kickcity.R

/**
 * The constructor is private, so instances come only from newInstance, which configures the
 * Tracker before wrapping it.
 */
class GoogleTracker private constructor(private val mTracker: Tracker) : KCTracker {

    companion object {
        private val LOG_TAG = "GOOGLE_TRACKER"

        /**
         * Gets the shared GoogleAnalytics instance for this context, creates a Tracker from the
         * XML config resource, and enables automatic reporting of uncaught exceptions.
         */
        fun newInstance(context: Context): GoogleTracker {
             val newTracker = GoogleAnalytics
                .getInstance(context)
                .newTracker(R.xml.global_tracker)
             newTracker.enableExceptionReporting(true)
             return GoogleTracker(newTracker)
        }
    }

    override fun setScreen(screenName: String) {
        Log.d(LOG_TAG, "setScreen: $screenName")
        // The name must be set before sending, because the screen-view hit takes the screen name
        // stored on the tracker; the name also stays set for the event hits sent after it.
        mTracker.setScreenName(screenName)
        mTracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    override fun setUser(userId: String) {
        Log.d(LOG_TAG, "setUser: $userId")
        // This only stores the id on the tracker and sends nothing; the id is attached to every
        // hit sent afterwards.
        mTracker.set(Fields.USER_ID, userId)
    }

    /**
     * For example, eventViewed("42") produces a hit with category Events, action View and label
     * 42.
     */
    private fun buildEventHitWithAction(action: String, eventId: String) : Map<String,String>  {
        Log.d(LOG_TAG, String.format("buildEventHitWithAction: action=%s, eventId=%s", action, eventId))
        return HitBuilders.EventBuilder()
                .setCategory("Events")
                .setAction(action)
                .setLabel(eventId)
                .build()
    }

    override fun eventViewed(eventId: String) {
        mTracker.send(buildEventHitWithAction("View", eventId))
    }

    override fun linkClicked(eventId: String) {
        mTracker.send(buildEventHitWithAction("URLClick", eventId))
    }

    override fun eventSharedViaFB(eventId: String) {
        mTracker.send(buildEventHitWithAction("ShareViaFB", eventId))
    }

    override fun eventSharedViaVK(eventId: String) {
        mTracker.send(buildEventHitWithAction("ShareViaVK", eventId))
    }

    /**
     * This has the same shape as the event builder, but uses the category ProfileActivity and puts
     * the user id in the label.
     */
    private fun buildProfileActivityHitWithAction(action: String, userId: String) : Map<String,String> {
        Log.d(LOG_TAG, String.format("buildProfileActivityHitWithAction: action=%s, userId=%s", action, userId))
        return HitBuilders.EventBuilder()
                .setCategory("ProfileActivity")
                .setAction(action)
                .setLabel(userId)
                .build()
    }

    override fun profileFollowed(userId: String) {
        mTracker.send(buildProfileActivityHitWithAction("Follow", userId))
    }

    override fun profileUnFollowed(userId: String) {
        mTracker.send(buildProfileActivityHitWithAction("Unfollow", userId))
    }

    override fun followedViewed(userId: String) {
        mTracker.send(buildProfileActivityHitWithAction("followedView",userId))
    }

    override fun followersViewed(userId: String) {
        mTracker.send(buildProfileActivityHitWithAction("followersView", userId))
    }
}
