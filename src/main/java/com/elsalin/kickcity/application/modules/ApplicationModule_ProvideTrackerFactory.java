/*
 * Dagger factory for KCTracker that calls ApplicationModule.provideTracker on each get(), keeping
 * no instance; a null result throws NullPointerException.
 */
package com.elsalin.kickcity.application.modules;

import com.elsalin.kickcity.kt.backend.models.tracking.KCTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTrackerFactory implements Factory<KCTracker> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTrackerFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public KCTracker get() {  
    return Preconditions.checkNotNull(
        module.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator, the same as calling the constructor.
   */
  public static Factory<KCTracker> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideTrackerFactory(module);
  }
}
