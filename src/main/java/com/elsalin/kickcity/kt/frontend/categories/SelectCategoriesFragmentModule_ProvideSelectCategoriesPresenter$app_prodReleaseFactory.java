/*
 * Supplies SelectCategoriesPresenter instances as a Factory. Each get() takes the
 * KickcityApplication from its provider, passes it to the module's
 * provideSelectCategoriesPresenter$app_prodRelease, and rejects a null result.
 */
package com.elsalin.kickcity.kt.frontend.categories;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCategoriesFragmentModule_ProvideSelectCategoriesPresenter$app_prodReleaseFactory implements Factory<SelectCategoriesPresenter> {
  private final SelectCategoriesFragmentModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;

  /**
   * Both dependencies are stored once here. The asserts only fire when assertions are enabled.
   */
  public SelectCategoriesFragmentModule_ProvideSelectCategoriesPresenter$app_prodReleaseFactory(SelectCategoriesFragmentModule module, Provider<KickcityApplication> kickcityApplicationProvider) {  
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
  }

  @Override
  public SelectCategoriesPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideSelectCategoriesPresenter$app_prodRelease(kickcityApplicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, the same as calling the constructor.
   */
  public static Factory<SelectCategoriesPresenter> create(SelectCategoriesFragmentModule module, Provider<KickcityApplication> kickcityApplicationProvider) {  
    return new SelectCategoriesFragmentModule_ProvideSelectCategoriesPresenter$app_prodReleaseFactory(module, kickcityApplicationProvider);
  }
}
