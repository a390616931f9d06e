/*
 * Produces NearEventsPresenter instances by constructing each one with the application, a
 * LocationModel and the SingletonFeedModel, then applying the members injector to fill injected
 * fields. The LocationModel dependency sits between the application and the feed model in the
 * constructor, in create and in the provider reads.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.LocationModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NearEventsPresenter_Factory implements Factory<NearEventsPresenter> {
  private final MembersInjector<NearEventsPresenter> nearEventsPresenterMembersInjector;

  private final Provider<KickcityApplication> appProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<SingletonFeedModel> singletonFeedProvider;

  public NearEventsPresenter_Factory(
      MembersInjector<NearEventsPresenter> nearEventsPresenterMembersInjector,
      Provider<KickcityApplication> appProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<SingletonFeedModel> singletonFeedProvider) {
    // Each assert guards one of the four dependencies, but only when assertions are enabled at
    // runtime.
    assert nearEventsPresenterMembersInjector != null;
    this.nearEventsPresenterMembersInjector = nearEventsPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert locationModelProvider != null;
    this.locationModelProvider = locationModelProvider;
    assert singletonFeedProvider != null;
    this.singletonFeedProvider = singletonFeedProvider;
  }

  @Override
  public NearEventsPresenter get() {
    // Three provider calls run per get, in argument order, so a LocationModel provider that builds
    // a new model gives each presenter its own instance.
    return MembersInjectors.injectMembers(
        nearEventsPresenterMembersInjector,
        new NearEventsPresenter(
            appProvider.get(), locationModelProvider.get(), singletonFeedProvider.get()));
  }

  public static Factory<NearEventsPresenter> create(
      MembersInjector<NearEventsPresenter> nearEventsPresenterMembersInjector,
      Provider<KickcityApplication> appProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<SingletonFeedModel> singletonFeedProvider) {
    return new NearEventsPresenter_Factory(
        nearEventsPresenterMembersInjector, appProvider, locationModelProvider, singletonFeedProvider);
  }
}
