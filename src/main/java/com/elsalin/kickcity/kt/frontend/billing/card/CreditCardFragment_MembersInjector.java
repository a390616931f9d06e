/*
 * Fills a CreditCardFragment's presenter field from a Provider of CreditCardPresenter. The
 * provider is stored once through create() or the constructor, and each injectMembers call asks it
 * for a presenter.
 */
package com.elsalin.kickcity.kt.frontend.billing.card;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardFragment_MembersInjector implements MembersInjector<CreditCardFragment> {
  private final Provider<CreditCardPresenter> presenterProvider;

  public CreditCardFragment_MembersInjector(
      Provider<CreditCardPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreditCardFragment> create(
      Provider<CreditCardPresenter> presenterProvider) {  
      return new CreditCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreditCardFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
