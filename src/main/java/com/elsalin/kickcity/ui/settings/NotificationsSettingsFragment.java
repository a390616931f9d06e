/*
 * Shows six notification switches from an XML preference screen and relays them to
 * NotificationsSettingsPresenter, which reports back through the NotificationsSettingsView
 * callbacks. The presenter is injected in onCreate, bound once the switch fields are looked up in
 * onViewCreated, and unbound in onDestroyView, so its callbacks arrive while the fields are set.
 * Each onResume asks the presenter to download the settings, which fill the switches through
 * onNotificationsSettingsLoaded. Each onPause asks it to save them. A tap on a switch sends that
 * switch's checked state to the matching presenter setter.
 */
package com.elsalin.kickcity.ui.settings;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.util.Log;
import android.view.View;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.settings.NotificationsSettings;
import com.elsalin.kickcity.ui.utils.UiUtils;

import javax.inject.Inject;

public class NotificationsSettingsFragment extends PreferenceFragmentCompat
        implements NotificationsSettingsView {
    @Inject NotificationsSettingsPresenter presenter;

    /**
     * The six switch fields stay null until onViewCreated looks them up by key.
     */
    private SwitchPreferenceCompat newFollowerPreference;
    private SwitchPreferenceCompat nearbyEventsPreference;
    private SwitchPreferenceCompat serviceMessagesPreference;
    private SwitchPreferenceCompat invitesPreference;
    private SwitchPreferenceCompat soundsPreference;
    private SwitchPreferenceCompat vibrationPreference;

    @Override public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.notifications_preferences);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate because the preference screen, whose context is used
        // here, is only built by onCreatePreferences during that call.
        KickcityApplication.getApplicationComponent(getPreferenceScreen().getContext())
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The keys have to match those in the notifications_preferences XML, and each cast assumes
        // the preference is a SwitchPreferenceCompat.
        newFollowerPreference = (SwitchPreferenceCompat)findPreference("new_follower");
        nearbyEventsPreference = (SwitchPreferenceCompat)findPreference("nearby_events");
        serviceMessagesPreference = (SwitchPreferenceCompat)findPreference("service_messages");
        invitesPreference = (SwitchPreferenceCompat)findPreference("invites");
        soundsPreference = (SwitchPreferenceCompat)findPreference("sounds");
        vibrationPreference = (SwitchPreferenceCompat)findPreference("vibration");

        // Binding comes last so that any callback from the presenter finds all six fields
        // assigned.
        presenter.onBindView(this);
    }

    @Override public void onResume() {
        super.onResume();

        presenter.downloadNotificationsSettings();
    }

    @Override public void onPause() {
        // The save is requested before super.onPause, while the view is still bound.
        presenter.saveNotificationsSettings();

        super.onPause();
    }

    @Override public void onDestroyView() {
        presenter.onUnbindView(this);

        super.onDestroyView();
    }

    @Override public boolean onPreferenceTreeClick(Preference preference) {
        // The six known keys return true. Any other key falls through to the default handling of
        // PreferenceFragmentCompat.
        boolean handled = true;
        String key = preference.getKey();

        switch (key) {
            case "new_follower":
                presenter.setNewFollowerNotificationsEnabled(newFollowerPreference.isChecked());
                break;
            case "nearby_events":
                presenter.setNearbyEventsNotificationsEnabled(nearbyEventsPreference.isChecked());
                break;
            case "service_messages":
                presenter.setServiceMessagesNotificationEnabled(serviceMessagesPreference.isChecked());
                break;
            case "invites":
                presenter.setInvitesNotificationsEnabled(invitesPreference.isChecked());
                break;
            case "sounds":
                presenter.setSoundsNotificationsEnabled(soundsPreference.isChecked());
                break;
            case "vibration":
                presenter.setVibrationNotificationsEnabled(vibrationPreference.isChecked());
                break;
            default:
                handled = super.onPreferenceTreeClick(preference);
                break;
        }

        return handled;
    }

    /**
     * Sets each switch from the loaded settings. This relies on onViewCreated having assigned the
     * fields before the presenter was bound.
     */
    @Override public void onNotificationsSettingsLoaded(NotificationsSettings notificationsSettings) {
        newFollowerPreference.setChecked(notificationsSettings.isNewFollowerNotificationsEnabled());
        nearbyEventsPreference.setChecked(notificationsSettings.isNearbyEventNotificationsEnabled());
        serviceMessagesPreference.setChecked(notificationsSettings.isServiceMessagesNotificationsEnabled());
        invitesPreference.setChecked(notificationsSettings.isInvitesNotificationsEnabled());
        soundsPreference.setChecked(notificationsSettings.isSoundNotificationsEnabled());
        vibrationPreference.setChecked(notificationsSettings.isVibrationNotificationsEnabled());
    }

    @Override public void onNotificationsSettingsSaved() {
        Log.i("NOTIFICATIONS_SETTINGS", "Settings saved");
    }

    @Override public void onNetworkProblems(Throwable error) {
        Log.e("NOTIFICATIONS_SETTINGS", "Network problems", error);

        // Network failures are logged with their cause and shown as a short toast, while a
        // KickcityException is only passed to UiUtils.showToastWithError here.
        UiUtils.showShortToast(R.string.network_problems, getActivity());
    }

    @Override
    public void onError(KickcityException error) {
        UiUtils.showToastWithError(error, getActivity());
    }
}
