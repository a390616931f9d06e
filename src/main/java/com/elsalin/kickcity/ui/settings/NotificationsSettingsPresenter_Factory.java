/*
 * Builds NotificationsSettingsPresenter instances for the dependency graph. Each get call takes a
 * KickcityApplication, a NotificationsSettings and a UserModel from their providers and passes
 * them to the presenter's constructor. It then hands the new presenter to the members injector, so
 * the presenter's injected fields are filled after construction. The static create method only
 * wraps the constructor.
 */
package com.elsalin.kickcity.ui.settings;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.settings.NotificationsSettings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationsSettingsPresenter_Factory implements Factory<NotificationsSettingsPresenter> {
    private final MembersInjector<NotificationsSettingsPresenter> notificationsSettingsPresenterMembersInjector;
    private final Provider<KickcityApplication> kickcityApplicationProvider;
    private final Provider<NotificationsSettings> notificationsSettingsProvider;
    private final Provider<UserModel> userModelProvider;

    public NotificationsSettingsPresenter_Factory(MembersInjector<NotificationsSettingsPresenter> notificationsSettingsPresenterMembersInjector, Provider<KickcityApplication> kickcityApplicationProvider, Provider<NotificationsSettings> notificationsSettingsProvider, Provider<UserModel> userModelProvider) {
        // These asserts check only when Java assertions are enabled. Otherwise a null provider is
        // stored, and the first get call throws a NullPointerException.
        assert notificationsSettingsPresenterMembersInjector != null;
        this.notificationsSettingsPresenterMembersInjector = notificationsSettingsPresenterMembersInjector;
        assert kickcityApplicationProvider != null;
        this.kickcityApplicationProvider = kickcityApplicationProvider;
        assert notificationsSettingsProvider != null;
        this.notificationsSettingsProvider = notificationsSettingsProvider;
        assert userModelProvider != null;
        this.userModelProvider = userModelProvider;
    }

    @Override
    public NotificationsSettingsPresenter get() {
        // Every call constructs a new presenter, so two calls give two separate instances, with
        // constructor arguments supplied before member injection.
        return MembersInjectors.injectMembers(notificationsSettingsPresenterMembersInjector, new NotificationsSettingsPresenter(kickcityApplicationProvider.get(), notificationsSettingsProvider.get(), userModelProvider.get()));
    }

    public static Factory<NotificationsSettingsPresenter> create(MembersInjector<NotificationsSettingsPresenter> notificationsSettingsPresenterMembersInjector, Provider<KickcityApplication> kickcityApplicationProvider, Provider<NotificationsSettings> notificationsSettingsProvider, Provider<UserModel> userModelProvider) {
        return new NotificationsSettingsPresenter_Factory(notificationsSettingsPresenterMembersInjector, kickcityApplicationProvider, notificationsSettingsProvider, userModelProvider);
    }
}
