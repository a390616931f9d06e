/*
 * Dagger factory that calls ApplicationModule.provdeBasePresenterConfig on every get(), keeping
 * nothing, and turns a null result into a NullPointerException.
 */
package com.elsalin.kickcity.application.modules;

import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvdeBasePresenterConfigFactory implements Factory<BasePresenterConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvdeBasePresenterConfigFactory(ApplicationModule module) {  
    // The assert runs only when assertions are enabled; otherwise a null module fails with
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public BasePresenterConfig get() {  
    return Preconditions.checkNotNull(
        module.provdeBasePresenterConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BasePresenterConfig> create(ApplicationModule module) {  
    return new ApplicationModule_ProvdeBasePresenterConfigFactory(module);
  }
}
