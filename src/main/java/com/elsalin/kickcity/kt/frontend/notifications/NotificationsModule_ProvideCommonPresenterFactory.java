/*
 * Supplies NotificationCommonPresenter to Dagger by passing the current KickcityApplication to
 * NotificationsModule.provideCommonPresenter on every get call.
 */
package com.elsalin.kickcity.kt.frontend.notifications;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideCommonPresenterFactory implements Factory<NotificationCommonPresenter> {
  private final NotificationsModule module;
  private final Provider<KickcityApplication> appProvider;

  /**
   * The asserts guard against null only when assertions are enabled at runtime.
   */
  public NotificationsModule_ProvideCommonPresenterFactory(NotificationsModule module, Provider<KickcityApplication> appProvider) {  
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public NotificationCommonPresenter get() {
    // Dagger's Preconditions.checkNotNull throws NullPointerException if the module returns null,
    // so callers never receive a null presenter.
    return Preconditions.checkNotNull(
        module.provideCommonPresenter(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationCommonPresenter> create(NotificationsModule module, Provider<KickcityApplication> appProvider) {  
    return new NotificationsModule_ProvideCommonPresenterFactory(module, appProvider);
  }
}
