/*
 * Produces a NotificationRequestPresenter for Dagger by reading the application, the
 * SingletonNotificationModel and the UserModel from their providers. It passes them to
 * NotificationsModule.provideNotificationRequestsPresenter. This has the same shape as the
 * activity presenter factory, differing only in the module method it calls and the presenter type
 * it returns.
 */
package com.elsalin.kickcity.kt.frontend.notifications;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_ProvideNotificationRequestsPresenterFactory implements Factory<NotificationRequestPresenter> {
  private final NotificationsModule module;
  private final Provider<KickcityApplication> appProvider;
  private final Provider<SingletonNotificationModel> notificationModelProvider;
  private final Provider<UserModel> userModelProvider;

  /**
   * Null providers slip through when assertions are off and surface as a NullPointerException on
   * the first get.
   */
  public NotificationsModule_ProvideNotificationRequestsPresenterFactory(NotificationsModule module, Provider<KickcityApplication> appProvider, Provider<SingletonNotificationModel> notificationModelProvider, Provider<UserModel> userModelProvider) {  
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert notificationModelProvider != null;
    this.notificationModelProvider = notificationModelProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public NotificationRequestPresenter get() {
    // Java evaluates the three provider calls in argument order before the module method runs. The
    // module must return a non-null presenter, or checkNotNull throws with the message below.
    return Preconditions.checkNotNull(
        module.provideNotificationRequestsPresenter(appProvider.get(), notificationModelProvider.get(), userModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new factory is built on each call, wrapping the given module and providers.
   */
  public static Factory<NotificationRequestPresenter> create(NotificationsModule module, Provider<KickcityApplication> appProvider, Provider<SingletonNotificationModel> notificationModelProvider, Provider<UserModel> userModelProvider) {  
    return new NotificationsModule_ProvideNotificationRequestsPresenterFactory(module, appProvider, notificationModelProvider, userModelProvider);
  }
}
