/*
 * Dagger factory exposing ApplicationModule.provideMainThreadHandler as a Factory<Handler>; each
 * get() calls the module again, and a null result throws NullPointerException.
 */
package com.elsalin.kickcity.application.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMainThreadHandlerFactory implements Factory<Handler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainThreadHandlerFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Handler get() {  
    return Preconditions.checkNotNull(
        module.provideMainThreadHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator, the same as calling the constructor.
   */
  public static Factory<Handler> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideMainThreadHandlerFactory(module);
  }
}
