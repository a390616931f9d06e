/*
 * Wraps a SharedPreferences.Editor with one setter per notification switch. Each setter writes a
 * boolean under the same key the matching NotificationsSettings getter reads, and returns this for
 * chaining. Nothing is saved until apply(). NotificationsSettings.onCreate and onUpgrade chain
 * setters without calling apply because the base class applies that editor itself.
 */
package com.elsalin.kickcity.settings;

import android.content.SharedPreferences;

public class NotificationsSettingsEditor {
    private final SharedPreferences.Editor editor;

    public NotificationsSettingsEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public NotificationsSettingsEditor setNewFollowerNotificationsPreference(boolean notifyOnNewFollower) {
        editor.putBoolean("notifications_new_follower", notifyOnNewFollower);

        return this;
    }

    public NotificationsSettingsEditor setNearbyEventsNotificationsPreference(boolean notifyOnNewNearbyEvent) {
        editor.putBoolean("notifications_nearby_event", notifyOnNewNearbyEvent);

        return this;
    }

    public NotificationsSettingsEditor setServiceMessagesNotificationsPreference(boolean notifyOnNewServiceMessage) {
        editor.putBoolean("notifications_service_messages", notifyOnNewServiceMessage);

        return this;
    }

    public NotificationsSettingsEditor setInvitesNotificationsPreference(boolean notifyOnNewInvite) {
        editor.putBoolean("notifications_invites", notifyOnNewInvite);

        return this;
    }

    public NotificationsSettingsEditor setSoundNotificationsPreference(boolean soundEnabled) {
        editor.putBoolean("notifications_sound", soundEnabled);

        return this;
    }

    public NotificationsSettingsEditor setVibrationNotificationsPreference(boolean vibrationEnabled) {
        editor.putBoolean("notifications_vibration", vibrationEnabled);

        return this;
    }

    /**
     * The editor's apply() writes asynchronously. Returning this lets more setters follow, but
     * those are saved only by a further apply().
     */
    public NotificationsSettingsEditor apply() {
        editor.apply();

        return this;
    }
}
