/*
 * Dagger MembersInjector that assigns a presenter from its provider into the fragment's presenter
 * field. The field is written directly, so it cannot be private.
 */
package com.elsalin.kickcity.ui.people.going.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleGoingToMeFragment_MembersInjector
    implements MembersInjector<PeopleGoingToMeFragment> {
  private final Provider<PeopleGoingToMePresenter> presenterProvider;

  public PeopleGoingToMeFragment_MembersInjector(
      Provider<PeopleGoingToMePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PeopleGoingToMeFragment instance) {
    // A null target fails at once with a clear message instead of failing later at the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so with the unscoped binding every injected fragment
    // receives its own presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PeopleGoingToMeFragment> create(
      Provider<PeopleGoingToMePresenter> presenterProvider) {
    return new PeopleGoingToMeFragment_MembersInjector(presenterProvider);
  }
}
