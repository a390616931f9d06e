/*
 * Supplies a SearchResultsListPresenter to Dagger by calling SearchResultsModule.providePresenter
 * each time get() runs. Each call passes the current values of the application provider and the
 * BasePresenterConfig provider, and unlike the followed and followers factories it takes no
 * ApiNewDbClient. No presenter is cached here.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultsModule_ProvidePresenterFactory implements Factory<SearchResultsListPresenter> {
  private final SearchResultsModule module;

  private final Provider<KickcityApplication> kickcityApplicationProvider;

  private final Provider<BasePresenterConfig> basePresenterConfigProvider;

  public SearchResultsModule_ProvidePresenterFactory(SearchResultsModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<BasePresenterConfig> basePresenterConfigProvider) {
    // These asserts fire only with assertions enabled, so otherwise a null argument slips through
    // until get() dereferences it.
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert basePresenterConfigProvider != null;
    this.basePresenterConfigProvider = basePresenterConfigProvider;
  }

  @Override
  public SearchResultsListPresenter get() {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(kickcityApplicationProvider.get(), basePresenterConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchResultsListPresenter> create(SearchResultsModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<BasePresenterConfig> basePresenterConfigProvider) {
    return new SearchResultsModule_ProvidePresenterFactory(module, kickcityApplicationProvider, basePresenterConfigProvider);
  }
}
