/*
 * Dagger factory that calls ApplicationModule.provideNotificationsSettings on every get(), keeping
 * no instance, and throws NullPointerException if the module returns null.
 */
package com.elsalin.kickcity.application.modules;

import com.elsalin.kickcity.settings.NotificationsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNotificationsSettingsFactory implements Factory<NotificationsSettings> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNotificationsSettingsFactory(ApplicationModule module) {  
    // The assert runs only when assertions are enabled; otherwise a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public NotificationsSettings get() {  
    return Preconditions.checkNotNull(
        module.provideNotificationsSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsSettings> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideNotificationsSettingsFactory(module);
  }
}
