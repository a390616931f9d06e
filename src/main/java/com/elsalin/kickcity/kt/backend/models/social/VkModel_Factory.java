/*
 * Dagger factory for VkModel: it keeps a provider of the application object, and each get() asks
 * that provider for the application and passes it to a new VkModel.
 */
package com.elsalin.kickcity.kt.backend.models.social;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VkModel_Factory implements Factory<VkModel> {
  private final Provider<KickcityApplication> kickcityApplicationProvider;

  public VkModel_Factory(Provider<KickcityApplication> kickcityApplicationProvider) {  
    // This check runs only when Java assertions are enabled.
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
  }

  @Override
  public VkModel get() {  
    return new VkModel(kickcityApplicationProvider.get());
  }

  public static Factory<VkModel> create(Provider<KickcityApplication> kickcityApplicationProvider) {  
    return new VkModel_Factory(kickcityApplicationProvider);
  }
}
