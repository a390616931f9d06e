/*
 * Sets the presenter field of a BrainTreeFragment from a presenter provider, so the fragment
 * receives its presenter through injection rather than building one itself.
 */
package com.elsalin.kickcity.kt.frontend.billing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrainTreeFragment_MembersInjector implements MembersInjector<BrainTreeFragment> {
  private final Provider<BrainTreePresenter> presenterProvider;

  public BrainTreeFragment_MembersInjector(Provider<BrainTreePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrainTreeFragment> create(Provider<BrainTreePresenter> presenterProvider) {  
      return new BrainTreeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrainTreeFragment instance) {  
    // A null fragment fails fast with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
