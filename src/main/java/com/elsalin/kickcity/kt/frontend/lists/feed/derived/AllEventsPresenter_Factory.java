/*
 * Builds AllEventsPresenter instances in two stages: the constructor receives the application and
 * the SingletonFeedModel, then the members injector fills any injected fields on the new object.
 * Each get call asks both providers afresh and returns the injected presenter.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllEventsPresenter_Factory implements Factory<AllEventsPresenter> {
  private final MembersInjector<AllEventsPresenter> allEventsPresenterMembersInjector;

  private final Provider<KickcityApplication> appProvider;

  private final Provider<SingletonFeedModel> singletonFeedProvider;

  public AllEventsPresenter_Factory(
      MembersInjector<AllEventsPresenter> allEventsPresenterMembersInjector,
      Provider<KickcityApplication> appProvider,
      Provider<SingletonFeedModel> singletonFeedProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored and fails on the first get.
    assert allEventsPresenterMembersInjector != null;
    this.allEventsPresenterMembersInjector = allEventsPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert singletonFeedProvider != null;
    this.singletonFeedProvider = singletonFeedProvider;
  }

  @Override
  public AllEventsPresenter get() {
    // Constructor arguments are resolved first, so field injection always works on a fully
    // constructed presenter.
    return MembersInjectors.injectMembers(
        allEventsPresenterMembersInjector,
        new AllEventsPresenter(appProvider.get(), singletonFeedProvider.get()));
  }

  public static Factory<AllEventsPresenter> create(
      MembersInjector<AllEventsPresenter> allEventsPresenterMembersInjector,
      Provider<KickcityApplication> appProvider,
      Provider<SingletonFeedModel> singletonFeedProvider) {
    return new AllEventsPresenter_Factory(
        allEventsPresenterMembersInjector, appProvider, singletonFeedProvider);
  }
}
