/*
 * Keeps local notification preferences and the server copy in step. The setters write into one
 * editor created at construction, and saveNotificationsSettings applies it and then uploads the
 * four server-backed flags. downloadNotificationsSettings goes the other way, writing the current
 * user's flags into the local settings and then handing them to the view. Sound and vibration take
 * part only in the local path.
 */
package com.elsalin.kickcity.ui.settings

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.UploadableUser
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter
import com.elsalin.kickcity.settings.NotificationsSettings
import com.elsalin.kickcity.settings.NotificationsSettingsEditor
import javax.inject.Inject
import rx.Completable

class NotificationsSettingsPresenter @Inject constructor(
    kickcityApplication: KickcityApplication,
    val notificationsSettings: NotificationsSettings,
    private val userModel: UserModel
) : BaseTokenPresenter<NotificationsSettingsView>(kickcityApplication) {

    /**
     * Created once so every setter call lands in the same editor, which saveNotificationsSettings
     * later applies.
     */
    private val notificationsSettingsEditor: NotificationsSettingsEditor

    init {
        notificationsSettingsEditor = notificationsSettings.edit()
    }

    /**
     * Adds nothing beyond the superclass binding.
     */
    override fun onBindView(view: NotificationsSettingsView) {
        super.onBindView(view)
    }

    /**
     * Returns the editor so calls can be chained; apply is not called here, only in
     * saveNotificationsSettings.
     */
    fun setNewFollowerNotificationsEnabled(isNewFollowerNotificationsEnabled: Boolean): NotificationsSettingsEditor {
        return notificationsSettingsEditor.setNewFollowerNotificationsPreference(isNewFollowerNotificationsEnabled)
    }

    fun setNearbyEventsNotificationsEnabled(isNearbyEventsNotificationsEnabled: Boolean): NotificationsSettingsEditor {
        return notificationsSettingsEditor.setNearbyEventsNotificationsPreference(isNearbyEventsNotificationsEnabled)
    }

    fun setServiceMessagesNotificationEnabled(isServiceMessagesNotificationsEnabled: Boolean): NotificationsSettingsEditor {
        return notificationsSettingsEditor.setServiceMessagesNotificationsPreference(isServiceMessagesNotificationsEnabled)
    }

    fun setInvitesNotificationsEnabled(isInvitesNotificationsEnabled: Boolean): NotificationsSettingsEditor {
        return notificationsSettingsEditor.setInvitesNotificationsPreference(isInvitesNotificationsEnabled)
    }

    /**
     * Sound and vibration have no field in the UploadableUser built below, so these two values are
     * applied locally but never sent to the server.
     */
    fun setSoundsNotificationsEnabled(isSoundNotificationsEnabled: Boolean): NotificationsSettingsEditor {
        return notificationsSettingsEditor.setSoundNotificationsPreference(isSoundNotificationsEnabled)
    }

    fun setVibrationNotificationsEnabled(isVibrationNotificationsEnabled: Boolean): NotificationsSettingsEditor {
        return notificationsSettingsEditor.setVibrationNotificationsPreference(isVibrationNotificationsEnabled)
    }

    /**
     * Apply must come first: uploadNotificationsSettings reads values back from
     * notificationsSettings rather than from the editor, so uploading before apply would send the
     * previous values.
     */
    fun saveNotificationsSettings() {
        notificationsSettingsEditor.apply()
        uploadNotificationsSettings()
    }

    fun downloadNotificationsSettings() {
        // Uses a fresh editor from edit() instead of the shared one and sets only the four flags
        // the User carries, leaving sound and vibration and the shared editor untouched.
        val completable = userModel.getCurrentUser()
            .map { user: User ->
                notificationsSettings.edit()
                    .setInvitesNotificationsPreference(user.isNotifyInvitationToEvent)
                    .setNearbyEventsNotificationsPreference(user.isNotifyIfNewEventNear)
                    .setNewFollowerNotificationsPreference(user.isNotifyNewFollower)
                    .setServiceMessagesNotificationsPreference(user.isNotifyServiceNotification)
                    .apply()
            }.toCompletable()

        // The view gets the settings object itself once the completable finishes, so it reads the
        // values just applied from the server user.
        standardSubscription(completable) { view ->
            view.onNotificationsSettingsLoaded(notificationsSettings)
        }
    }

    /**
     * Reads from the applied settings, not the editor, which is why saveNotificationsSettings
     * calls this after apply.
     */
    private fun uploadNotificationsSettings() {
        val isNewFollowerNotificationsEnabled = notificationsSettings.isNewFollowerNotificationsEnabled()
        val isNearbyEventsNotificationsEnabled = notificationsSettings.isNearbyEventNotificationsEnabled()
        val isServiceMessagesEnabled = notificationsSettings.isServiceMessagesNotificationsEnabled()
        val isInvitesNotificationsEnabled = notificationsSettings.isInvitesNotificationsEnabled()

        // Only the four notification flags are passed by name; every other UploadableUser
        // parameter keeps its constructor default.
        val uploadableUser = UploadableUser(
            isNotifyNewFollower = isNewFollowerNotificationsEnabled,
            isNotifyIfNewEventNear = isNearbyEventsNotificationsEnabled,
            isNotifyServiceNotification = isServiceMessagesEnabled,
            isNotifyInvitationToEvent = isInvitesNotificationsEnabled
        )

        // toCompletable drops the updated user returned by updateUser, so the view only learns
        // that the save finished.
        val completable: Completable = userModel.updateUser(uploadableUser).toCompletable()

        standardSubscription(completable, NotificationsSettingsView::onNotificationsSettingsSaved)
    }

}
