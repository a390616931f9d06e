/*
 * Fills a D3SFragment's presenter field from a D3SPresenter provider; the static create method and
 * the constructor build the same injector.
 */
package com.elsalin.kickcity.kt.frontend.billing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class D3SFragment_MembersInjector implements MembersInjector<D3SFragment> {
  private final Provider<D3SPresenter> presenterProvider;

  public D3SFragment_MembersInjector(Provider<D3SPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<D3SFragment> create(Provider<D3SPresenter> presenterProvider) {  
      return new D3SFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(D3SFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection call asks the provider again, so whether fragments share one presenter
    // depends on how that provider is bound.
    instance.presenter = presenterProvider.get();
  }
}
