/*
 * Fills a SocialFriendsFragment's injected fields. First comes the presenter field inherited from
 * FollowPeopleFragment, set through that class's injector; then socialFriendsPresenter, taken from
 * its own provider. Each injectMembers call asks both providers through get().
 */
package com.elsalin.kickcity.ui.people.social_friends;

import com.elsalin.kickcity.ui.people.follow.FollowPeopleFragment_MembersInjector;
import com.elsalin.kickcity.ui.people.follow.FollowPeoplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialFriendsFragment_MembersInjector implements MembersInjector<SocialFriendsFragment> {
  private final Provider<FollowPeoplePresenter> presenterProvider;
  private final Provider<SocialFriendsPresenter> socialFriendsPresenterProvider;

  public SocialFriendsFragment_MembersInjector(
      Provider<FollowPeoplePresenter> presenterProvider,
      Provider<SocialFriendsPresenter> socialFriendsPresenterProvider) {
    // These null checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert socialFriendsPresenterProvider != null;
    this.socialFriendsPresenterProvider = socialFriendsPresenterProvider;
  }

  public static MembersInjector<SocialFriendsFragment> create(
      Provider<FollowPeoplePresenter> presenterProvider,
      Provider<SocialFriendsPresenter> socialFriendsPresenterProvider) {
    return new SocialFriendsFragment_MembersInjector(presenterProvider, socialFriendsPresenterProvider);
  }

  @Override
  public void injectMembers(SocialFriendsFragment instance) {
    // A null fragment is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FollowPeopleFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.socialFriendsPresenter = socialFriendsPresenterProvider.get();
  }
}
