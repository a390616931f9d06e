/*
 * Supplies NowEventsPresenter objects: each get builds a new presenter from the application and
 * SingletonFeedModel providers and passes it through the members injector before returning it.
 * create returns a new factory wrapping the three given dependencies.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NowEventsPresenter_Factory implements Factory<NowEventsPresenter> {
  private final MembersInjector<NowEventsPresenter> nowEventsPresenterMembersInjector;

  private final Provider<KickcityApplication> appProvider;

  private final Provider<SingletonFeedModel> singletonFeedProvider;

  public NowEventsPresenter_Factory(
      MembersInjector<NowEventsPresenter> nowEventsPresenterMembersInjector,
      Provider<KickcityApplication> appProvider,
      Provider<SingletonFeedModel> singletonFeedProvider) {
    // These null checks are assertions, so they are skipped unless enabled; a null then surfaces
    // as an exception on the first get.
    assert nowEventsPresenterMembersInjector != null;
    this.nowEventsPresenterMembersInjector = nowEventsPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert singletonFeedProvider != null;
    this.singletonFeedProvider = singletonFeedProvider;
  }

  @Override
  public NowEventsPresenter get() {
    // Whether presenters share one feed model depends on singletonFeedProvider; this factory
    // simply calls get on it.
    return MembersInjectors.injectMembers(
        nowEventsPresenterMembersInjector,
        new NowEventsPresenter(appProvider.get(), singletonFeedProvider.get()));
  }

  public static Factory<NowEventsPresenter> create(
      MembersInjector<NowEventsPresenter> nowEventsPresenterMembersInjector,
      Provider<KickcityApplication> appProvider,
      Provider<SingletonFeedModel> singletonFeedProvider) {
    return new NowEventsPresenter_Factory(
        nowEventsPresenterMembersInjector, appProvider, singletonFeedProvider);
  }
}
