/*
 * Callbacks the notification settings presenter uses to report loaded settings and a finished
 * save. It extends ErrorHandlingView.
 */
package com.elsalin.kickcity.ui.settings;

import com.elsalin.kickcity.settings.NotificationsSettings;
import com.elsalin.kickcity.ui.utils.ErrorHandlingView;

public interface NotificationsSettingsView extends ErrorHandlingView {
    public void onNotificationsSettingsLoaded(NotificationsSettings notificationsSettings);
    public void onNotificationsSettingsSaved();
}
