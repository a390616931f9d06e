/*
 * Dagger factory for ApiNewDbClient: each get() calls get() on the OkHttpClient provider and then
 * on the BasePresenterConfig provider, passes both values to
 * ApiClientModule.provideGsonApiNewDbClient, and throws NullPointerException if the module returns
 * null. Any reuse of instances comes from the providers handed in, not from this class.
 */
package com.elsalin.kickcity.application.modules;

import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient;
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiClientModule_ProvideGsonApiNewDbClientFactory implements Factory<ApiNewDbClient> {
  private final ApiClientModule module;
  private final Provider<OkHttpClient> cachingOkHttpClientProvider;
  private final Provider<BasePresenterConfig> configProvider;

  public ApiClientModule_ProvideGsonApiNewDbClientFactory(ApiClientModule module, Provider<OkHttpClient> cachingOkHttpClientProvider, Provider<BasePresenterConfig> configProvider) {  
    // The asserts run only when assertions are enabled, so a null provider otherwise shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert cachingOkHttpClientProvider != null;
    this.cachingOkHttpClientProvider = cachingOkHttpClientProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public ApiNewDbClient get() {  
    return Preconditions.checkNotNull(
        module.provideGsonApiNewDbClient(cachingOkHttpClientProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiNewDbClient> create(ApiClientModule module, Provider<OkHttpClient> cachingOkHttpClientProvider, Provider<BasePresenterConfig> configProvider) {  
    return new ApiClientModule_ProvideGsonApiNewDbClientFactory(module, cachingOkHttpClientProvider, configProvider);
  }
}
