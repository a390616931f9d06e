/*
 * Dagger factory that stores a token storage provider and an API client provider. On every get()
 * call it resolves both and constructs a new NotificationModel from them.
 */
package com.elsalin.kickcity.kt.backend.models;

import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationModel_Factory implements Factory<NotificationModel> {
  private final Provider<TokenStorageModel> tokenStorageModelProvider;
  private final Provider<ApiNewDbClient> apiDbClientProvider;

  public NotificationModel_Factory(
      Provider<TokenStorageModel> tokenStorageModelProvider,
      Provider<ApiNewDbClient> apiDbClientProvider) {  
    // Assertions are checked only when enabled at runtime. With them off, a null provider surfaces
    // as a NullPointerException in get().
    assert tokenStorageModelProvider != null;
    this.tokenStorageModelProvider = tokenStorageModelProvider;
    assert apiDbClientProvider != null;
    this.apiDbClientProvider = apiDbClientProvider;
  }

  @Override
  public NotificationModel get() {  
    return new NotificationModel(
        tokenStorageModelProvider.get(), apiDbClientProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers without resolving them.
   */
  public static Factory<NotificationModel> create(
      Provider<TokenStorageModel> tokenStorageModelProvider,
      Provider<ApiNewDbClient> apiDbClientProvider) {  
    return new NotificationModel_Factory(
        tokenStorageModelProvider, apiDbClientProvider);
  }
}
