/*
 * Dagger factory for ApiDbClient: each get() takes an OkHttpClient from its provider and passes it
 * to ApiClientModule.provideApiDbClient, keeping no instance of its own, and a null result throws
 * NullPointerException.
 */
package com.elsalin.kickcity.application.modules;

import com.elsalin.kickcity.base.api.clients.db.ApiDbClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiClientModule_ProvideApiDbClientFactory implements Factory<ApiDbClient> {
  private final ApiClientModule module;
  private final Provider<OkHttpClient> cachingOkHttpClientProvider;

  public ApiClientModule_ProvideApiDbClientFactory(ApiClientModule module, Provider<OkHttpClient> cachingOkHttpClientProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, inside get().
    assert module != null;
    this.module = module;
    assert cachingOkHttpClientProvider != null;
    this.cachingOkHttpClientProvider = cachingOkHttpClientProvider;
  }

  @Override
  public ApiDbClient get() {  
    return Preconditions.checkNotNull(
        module.provideApiDbClient(cachingOkHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiDbClient> create(ApiClientModule module, Provider<OkHttpClient> cachingOkHttpClientProvider) {  
    return new ApiClientModule_ProvideApiDbClientFactory(module, cachingOkHttpClientProvider);
  }
}
