/*
 * Creates FriendsEventsPresenter objects by passing the application and the SingletonFeedModel to
 * the constructor, then running the members injector over the result. Both constructor and field
 * dependencies are therefore in place before the presenter is handed out.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed.derived;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendsEventsPresenter_Factory implements Factory<FriendsEventsPresenter> {
  private final MembersInjector<FriendsEventsPresenter> friendsEventsPresenterMembersInjector;

  private final Provider<KickcityApplication> appProvider;

  private final Provider<SingletonFeedModel> singletonFeedProvider;

  public FriendsEventsPresenter_Factory(
      MembersInjector<FriendsEventsPresenter> friendsEventsPresenterMembersInjector,
      Provider<KickcityApplication> appProvider,
      Provider<SingletonFeedModel> singletonFeedProvider) {
    // With assertions disabled these checks do nothing, so a null injector or provider is kept and
    // fails only when get dereferences it.
    assert friendsEventsPresenterMembersInjector != null;
    this.friendsEventsPresenterMembersInjector = friendsEventsPresenterMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert singletonFeedProvider != null;
    this.singletonFeedProvider = singletonFeedProvider;
  }

  @Override
  public FriendsEventsPresenter get() {
    // The providers are read in constructor order, application first and then the feed model;
    // every call yields a separate presenter.
    return MembersInjectors.injectMembers(
        friendsEventsPresenterMembersInjector,
        new FriendsEventsPresenter(appProvider.get(), singletonFeedProvider.get()));
  }

  public static Factory<FriendsEventsPresenter> create(
      MembersInjector<FriendsEventsPresenter> friendsEventsPresenterMembersInjector,
      Provider<KickcityApplication> appProvider,
      Provider<SingletonFeedModel> singletonFeedProvider) {
    return new FriendsEventsPresenter_Factory(
        friendsEventsPresenterMembersInjector, appProvider, singletonFeedProvider);
  }
}
