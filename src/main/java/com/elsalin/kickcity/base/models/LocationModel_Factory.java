/*
 * Dagger factory that builds a new LocationModel from the provided application each time get is
 * called.
 */
package com.elsalin.kickcity.base.models;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModel_Factory implements Factory<LocationModel> {
  private final Provider<KickcityApplication> applicationProvider;

  public LocationModel_Factory(Provider<KickcityApplication> applicationProvider) {
    // Checked only when Java assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationModel get() {
    return new LocationModel(applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<LocationModel> create(Provider<KickcityApplication> applicationProvider) {
    return new LocationModel_Factory(applicationProvider);
  }
}
