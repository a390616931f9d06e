/*
 * Implements Dagger's MembersInjector for KickcityFirebaseHelperService. It holds one Provider per
 * injected field, and injectMembers assigns each field from its provider's get(); create() is a
 * static factory over the constructor.
 */
package com.elsalin.kickcity.services;

import com.elsalin.kickcity.kt.backend.models.NotificationModel;
import com.elsalin.kickcity.settings.NotificationsSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KickcityFirebaseHelperService_MembersInjector
    implements MembersInjector<KickcityFirebaseHelperService> {
  private final Provider<NotificationModel> notificationModelProvider;

  private final Provider<NotificationsSettings> notificationsSettingsProvider;

  public KickcityFirebaseHelperService_MembersInjector(
      Provider<NotificationModel> notificationModelProvider,
      Provider<NotificationsSettings> notificationsSettingsProvider) {
    // These null checks are Java asserts, which run only when assertions are enabled. Otherwise a
    // null provider surfaces later as a NullPointerException inside injectMembers.
    assert notificationModelProvider != null;
    this.notificationModelProvider = notificationModelProvider;
    assert notificationsSettingsProvider != null;
    this.notificationsSettingsProvider = notificationsSettingsProvider;
  }

  public static MembersInjector<KickcityFirebaseHelperService> create(
      Provider<NotificationModel> notificationModelProvider,
      Provider<NotificationsSettings> notificationsSettingsProvider) {
    return new KickcityFirebaseHelperService_MembersInjector(
        notificationModelProvider, notificationsSettingsProvider);
  }

  @Override
  public void injectMembers(KickcityFirebaseHelperService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers anew, so whether instances are shared between services depends
    // on how the providers are scoped.
    instance.notificationModel = notificationModelProvider.get();
    instance.notificationsSettings = notificationsSettingsProvider.get();
  }
}
