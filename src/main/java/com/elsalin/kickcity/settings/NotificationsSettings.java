/*
 * Stores six notification switches in a private SharedPreferences file under version 2 of the
 * UpgradablePreferences scheme. On a file with no stored version, onCreate writes every switch as
 * true; on a file at version 1, onUpgrade writes the sound and vibration switches as true. Reads
 * go through the getters, each defaulting to true when its key is missing, and writes go through
 * the editor that edit() returns, which persists nothing until apply() is called.
 */
package com.elsalin.kickcity.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class NotificationsSettings extends UpgradablePreferences {
    /**
     * Raising this value needs a matching case in onUpgrade for the previous value. A stored
     * version above it makes the base constructor throw.
     */
    private static final int VERSION = 2;

    public NotificationsSettings(Context context) {
        super(context, context.getSharedPreferences("notifications_settings", Context.MODE_PRIVATE), VERSION);
    }

    @Override
    protected void onCreate(SharedPreferences.Editor editor) {
        new NotificationsSettingsEditor(editor)
                .setNewFollowerNotificationsPreference(true)
                .setNearbyEventsNotificationsPreference(true)
                .setServiceMessagesNotificationsPreference(true)
                .setInvitesNotificationsPreference(true)
                .setSoundNotificationsPreference(true)
                .setVibrationNotificationsPreference(true)
        ;
    }

    @Override
    protected void onUpgrade(SharedPreferences.Editor editor, int oldVersion) {
        // Case 1 writes only the sound and vibration keys and leaves the four other switches as
        // they were. The base class then stores the new version on this same editor.
        switch ( oldVersion ) {
            case 1:
                new NotificationsSettingsEditor(editor).setSoundNotificationsPreference(true).setVibrationNotificationsPreference(true);
                break;
        }
    }

    public NotificationsSettingsEditor edit() {
        return new NotificationsSettingsEditor(preferences().edit());
    }

    public boolean isNewFollowerNotificationsEnabled() {
        return preferences().getBoolean("notifications_new_follower", true);
    }

    public boolean isNearbyEventNotificationsEnabled() {
        return preferences().getBoolean("notifications_nearby_event", true);
    }

    public boolean isServiceMessagesNotificationsEnabled() {
        return preferences().getBoolean("notifications_service_messages", true);
    }

    public boolean isInvitesNotificationsEnabled() {
        return preferences().getBoolean("notifications_invites", true);
    }

    public boolean isSoundNotificationsEnabled() {
        return preferences().getBoolean("notifications_sound", true);
    }

    public boolean isVibrationNotificationsEnabled() {
        return preferences().getBoolean("notifications_vibration", true);
    }
}
