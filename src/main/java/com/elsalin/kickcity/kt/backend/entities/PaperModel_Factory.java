/*
 * Gives Dagger a new PaperModel on each get call, built from whatever KickcityApplication the
 * provider returns at that moment; create wraps a given provider in this factory.
 */
package com.elsalin.kickcity.kt.backend.entities;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaperModel_Factory implements Factory<PaperModel> {
  private final Provider<KickcityApplication> kickcityApplicationProvider;

  public PaperModel_Factory(Provider<KickcityApplication> kickcityApplicationProvider) {
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
  }

  @Override
  public PaperModel get() {
    // The provider is asked again on every call, so this factory never shares one PaperModel
    // between callers.
    return new PaperModel(kickcityApplicationProvider.get());
  }

  public static Factory<PaperModel> create(
      Provider<KickcityApplication> kickcityApplicationProvider) {
    return new PaperModel_Factory(kickcityApplicationProvider);
  }
}
