/*
 * Dagger factory that makes the module's provideCloudPaymentsClient method usable as a Provider.
 * Each get() fetches a BasePresenterConfig, passes it to the module and rejects a null client.
 */
package com.elsalin.kickcity.kt.backend.utils;

import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloudPaymentsModule_ProvideCloudPaymentsClientFactory
    implements Factory<CloudPaymentsApiClient> {
  private final CloudPaymentsModule module;
  private final Provider<BasePresenterConfig> configProvider;

  public CloudPaymentsModule_ProvideCloudPaymentsClientFactory(
      CloudPaymentsModule module, Provider<BasePresenterConfig> configProvider) {  
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public CloudPaymentsApiClient get() {  
    // A null result from the module becomes a NullPointerException with this message at lookup
    // time, not later where the client is used.
    return Preconditions.checkNotNull(
        module.provideCloudPaymentsClient(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudPaymentsApiClient> create(
      CloudPaymentsModule module, Provider<BasePresenterConfig> configProvider) {  
    return new CloudPaymentsModule_ProvideCloudPaymentsClientFactory(module, configProvider);
  }
}
