/*
 * Fills BottomBarFragment's presenter field from a Provider of BottomBarPresenter whenever Dagger
 * calls injectMembers. Until that call the field keeps whatever value it already had.
 */
package com.elsalin.kickcity.kt.frontend.main.bottombar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomBarFragment_MembersInjector implements MembersInjector<BottomBarFragment> {
  private final Provider<BottomBarPresenter> presenterProvider;

  public BottomBarFragment_MembersInjector(Provider<BottomBarPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BottomBarFragment> create(Provider<BottomBarPresenter> presenterProvider) {
    return new BottomBarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BottomBarFragment instance) {
    // A null fragment is rejected up front with an explicit message instead of failing at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
