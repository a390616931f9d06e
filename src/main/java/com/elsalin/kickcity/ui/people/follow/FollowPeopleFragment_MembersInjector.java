/*
 * Sets a fragment's presenter field from a presenter provider. injectMembers is the instance path,
 * and injectPresenter is a static one that takes the provider directly.
 */
package com.elsalin.kickcity.ui.people.follow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowPeopleFragment_MembersInjector
  implements MembersInjector<FollowPeopleFragment>
{
  private final Provider<FollowPeoplePresenter> presenterProvider;

  public FollowPeopleFragment_MembersInjector(Provider<FollowPeoplePresenter> presenterProvider)
  {
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowPeopleFragment> create(Provider<FollowPeoplePresenter> presenterProvider)
  {
    return new FollowPeopleFragment_MembersInjector(presenterProvider);
  }

  public void injectMembers(FollowPeopleFragment instance)
  {
    // Only the instance method checks for null; injectPresenter would instead fail with a
    // NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether instances are shared depends on the
    // provider.
    instance.presenter = ((FollowPeoplePresenter)this.presenterProvider.get());
  }

  public static void injectPresenter(FollowPeopleFragment instance, Provider<FollowPeoplePresenter> presenterProvider)
  {
    instance.presenter = ((FollowPeoplePresenter)presenterProvider.get());
  }
}
