/*
 * Dagger factory that returns what ApplicationModule.provideKickcityApplication gives on each
 * get(), so any single instance comes from the module, not from this class.
 */
package com.elsalin.kickcity.application.modules;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideKickcityApplicationFactory implements Factory<KickcityApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideKickcityApplicationFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public KickcityApplication get() {  
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideKickcityApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KickcityApplication> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideKickcityApplicationFactory(module);
  }
}
