/*
 * Dagger factory that builds a new CloudPaymentsModel on each get(). It first pulls a
 * CloudPaymentsApiClient from the stored provider, so whether models share one client depends on
 * how that provider is scoped.
 */
package com.elsalin.kickcity.kt.backend.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudPaymentsModel_Factory implements Factory<CloudPaymentsModel> {
  private final Provider<CloudPaymentsApiClient> clientProvider;

  public CloudPaymentsModel_Factory(Provider<CloudPaymentsApiClient> clientProvider) {  
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public CloudPaymentsModel get() {  
    return new CloudPaymentsModel(clientProvider.get());
  }

  public static Factory<CloudPaymentsModel> create(Provider<CloudPaymentsApiClient> clientProvider) {  
    return new CloudPaymentsModel_Factory(clientProvider);
  }
}
