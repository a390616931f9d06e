/*
 * Fills FindEventsFragment's two @Inject fields, presenter and mainUsersSwitcher, from the
 * providers given at construction. Every injectMembers call asks each provider again, so what a
 * field receives depends on that provider's scoping.
 */
package com.elsalin.kickcity.ui.find;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindEventsFragment_MembersInjector implements MembersInjector<FindEventsFragment> {
  private final Provider<FindEventsPresenter> presenterProvider;

  private final Provider<Handler> mainUsersSwitcherProvider;

  public FindEventsFragment_MembersInjector(Provider<FindEventsPresenter> presenterProvider, Provider<Handler> mainUsersSwitcherProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mainUsersSwitcherProvider != null;
    this.mainUsersSwitcherProvider = mainUsersSwitcherProvider;
  }

  public static MembersInjector<FindEventsFragment> create(Provider<FindEventsPresenter> presenterProvider, Provider<Handler> mainUsersSwitcherProvider) {  
      return new FindEventsFragment_MembersInjector(presenterProvider, mainUsersSwitcherProvider);
  }

  @Override
  public void injectMembers(FindEventsFragment instance) {
    // A null fragment fails at once with a message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which works because they are package-visible and this
    // class is in the same package.
    instance.presenter = presenterProvider.get();
    instance.mainUsersSwitcher = mainUsersSwitcherProvider.get();
  }
}
