/*
 * Supplies a FollowedListPresenter to Dagger by calling FollowedListModule.providePresenter each
 * time get() runs. Each call takes a fresh value from each of three providers: the application,
 * the ApiNewDbClient and the BasePresenterConfig. The factory keeps no presenter of its own, so
 * whether callers share one instance depends on the module and on any scoping placed around this
 * factory.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient;
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowedListModule_ProvidePresenterFactory implements Factory<FollowedListPresenter> {
  private final FollowedListModule module;

  private final Provider<KickcityApplication> kickcityApplicationProvider;

  private final Provider<ApiNewDbClient> apiNewDbClientProvider;

  private final Provider<BasePresenterConfig> basePresenterConfigProvider;

  public FollowedListModule_ProvidePresenterFactory(FollowedListModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<ApiNewDbClient> apiNewDbClientProvider, Provider<BasePresenterConfig> basePresenterConfigProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored silently and fails later with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert apiNewDbClientProvider != null;
    this.apiNewDbClientProvider = apiNewDbClientProvider;
    assert basePresenterConfigProvider != null;
    this.basePresenterConfigProvider = basePresenterConfigProvider;
  }

  @Override
  public FollowedListPresenter get() {
    // A null result from the module becomes a NullPointerException carrying this message instead
    // of being handed to the caller.
    return Preconditions.checkNotNull(
        module.providePresenter(kickcityApplicationProvider.get(), apiNewDbClientProvider.get(), basePresenterConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowedListPresenter> create(FollowedListModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<ApiNewDbClient> apiNewDbClientProvider, Provider<BasePresenterConfig> basePresenterConfigProvider) {
    return new FollowedListModule_ProvidePresenterFactory(module, kickcityApplicationProvider, apiNewDbClientProvider, basePresenterConfigProvider);
  }
}
