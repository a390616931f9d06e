/*
 * Builds an ApiDelegateImpl for Dagger from a TokenStorageModel and an ApiNewDbClient, taking each
 * from its Provider only when get is called. This factory keeps no instance, so every get call
 * builds a new ApiDelegateImpl.
 */
package com.elsalin.kickcity.kt.backend.api;

import com.elsalin.kickcity.kt.backend.models.TokenStorageModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiDelegateImpl_Factory implements Factory<ApiDelegateImpl> {
  private final Provider<TokenStorageModel> tokenStorageModelProvider;

  private final Provider<ApiNewDbClient> apiNewDbClientProvider;

  public ApiDelegateImpl_Factory(
      Provider<TokenStorageModel> tokenStorageModelProvider,
      Provider<ApiNewDbClient> apiNewDbClientProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException inside get.
    assert tokenStorageModelProvider != null;
    this.tokenStorageModelProvider = tokenStorageModelProvider;
    assert apiNewDbClientProvider != null;
    this.apiNewDbClientProvider = apiNewDbClientProvider;
  }

  @Override
  public ApiDelegateImpl get() {
    // The providers are asked in constructor-parameter order: token storage first, then the
    // client.
    return new ApiDelegateImpl(tokenStorageModelProvider.get(), apiNewDbClientProvider.get());
  }

  public static Factory<ApiDelegateImpl> create(
      Provider<TokenStorageModel> tokenStorageModelProvider,
      Provider<ApiNewDbClient> apiNewDbClientProvider) {
    return new ApiDelegateImpl_Factory(tokenStorageModelProvider, apiNewDbClientProvider);
  }
}
