/*
 * Dagger factory for FileUploadModel that holds providers for the token storage and API client and
 * builds a new model from their current values on each get call.
 */
package com.elsalin.kickcity.base.models;

import com.elsalin.kickcity.base.api.clients.db.ApiDbClient;
import com.elsalin.kickcity.kt.backend.models.TokenStorageModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUploadModel_Factory implements Factory<FileUploadModel> {
  private final Provider<TokenStorageModel> tokenStorageModelProvider;

  private final Provider<ApiDbClient> apiDbClientProvider;

  public FileUploadModel_Factory(
      Provider<TokenStorageModel> tokenStorageModelProvider,
      Provider<ApiDbClient> apiDbClientProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert tokenStorageModelProvider != null;
    this.tokenStorageModelProvider = tokenStorageModelProvider;
    assert apiDbClientProvider != null;
    this.apiDbClientProvider = apiDbClientProvider;
  }

  @Override
  public FileUploadModel get() {
    return new FileUploadModel(tokenStorageModelProvider.get(), apiDbClientProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<FileUploadModel> create(
      Provider<TokenStorageModel> tokenStorageModelProvider,
      Provider<ApiDbClient> apiDbClientProvider) {
    return new FileUploadModel_Factory(tokenStorageModelProvider, apiDbClientProvider);
  }
}
