/*
 * Builds a BottomBarPresenter for Dagger by passing the current KickcityApplication from its
 * provider to BottomBarModule.providePresenter on each get(). The result is not cached here.
 */
package com.elsalin.kickcity.kt.frontend.main.bottombar;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomBarModule_ProvidePresenterFactory implements Factory<BottomBarPresenter> {
  private final BottomBarModule module;

  private final Provider<KickcityApplication> applicationProvider;

  public BottomBarModule_ProvidePresenterFactory(BottomBarModule module, Provider<KickcityApplication> applicationProvider) {
    // The null checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BottomBarPresenter get() {
    // A null presenter from the module is refused with a NullPointerException carrying this
    // message rather than returned.
    return Preconditions.checkNotNull(
        module.providePresenter(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomBarPresenter> create(BottomBarModule module, Provider<KickcityApplication> applicationProvider) {
    return new BottomBarModule_ProvidePresenterFactory(module, applicationProvider);
  }
}
