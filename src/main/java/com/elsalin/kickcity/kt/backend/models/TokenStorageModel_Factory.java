/*
 * Dagger factory that keeps a provider for the application object and builds a new
 * TokenStorageModel from it on each get() call.
 */
package com.elsalin.kickcity.kt.backend.models;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenStorageModel_Factory implements Factory<TokenStorageModel> {
  private final Provider<KickcityApplication> kickcityApplicationProvider;

  public TokenStorageModel_Factory(Provider<KickcityApplication> kickcityApplicationProvider) {  
    // Checked only with assertions enabled; otherwise a null provider fails at get().
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
  }

  @Override
  public TokenStorageModel get() {  
    return new TokenStorageModel(kickcityApplicationProvider.get());
  }

  public static Factory<TokenStorageModel> create(
      Provider<KickcityApplication> kickcityApplicationProvider) {  
    // Returns a new factory on each call, and nothing is resolved until get().
    return new TokenStorageModel_Factory(kickcityApplicationProvider);
  }
}
