/*
 * Puts a presenter into a NotificationsSettingsFragment. Each injectMembers call asks the provider
 * given at construction for a NotificationsSettingsPresenter and writes the result straight into
 * the fragment's package-visible presenter field.
 */
package com.elsalin.kickcity.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsSettingsFragment_MembersInjector implements MembersInjector<NotificationsSettingsFragment> {
    private final Provider<NotificationsSettingsPresenter> presenterProvider;

    public NotificationsSettingsFragment_MembersInjector(Provider<NotificationsSettingsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NotificationsSettingsFragment> create(Provider<NotificationsSettingsPresenter> presenterProvider) {
        return new NotificationsSettingsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NotificationsSettingsFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

}
