/*
 * Dagger factory that holds providers for the application object and the user model. On each get()
 * it resolves both and passes them to a new RostikModel.
 */
package com.elsalin.kickcity.kt.backend.models;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RostikModel_Factory implements Factory<RostikModel> {
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<UserModel> userModelProvider;

  public RostikModel_Factory(
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<UserModel> userModelProvider) {  
    // With assertions disabled these checks are skipped, so a null provider only fails later, when
    // get() calls it.
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public RostikModel get() {  
    return new RostikModel(
        kickcityApplicationProvider.get(), userModelProvider.get());
  }

  /**
   * Builds a new factory on each call, and the providers are not resolved here.
   */
  public static Factory<RostikModel> create(
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<UserModel> userModelProvider) {  
    return new RostikModel_Factory(
        kickcityApplicationProvider, userModelProvider);
  }
}
