/*
 * Sets a BillingConfirmationFragment's presenter field from a Provider of
 * BillingConfirmationPresenter. The provider is kept from construction, and each injectMembers
 * call takes a fresh get() from it.
 */
package com.elsalin.kickcity.kt.frontend.billing.confirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingConfirmationFragment_MembersInjector implements MembersInjector<BillingConfirmationFragment> {
  private final Provider<BillingConfirmationPresenter> presenterProvider;

  public BillingConfirmationFragment_MembersInjector(
      Provider<BillingConfirmationPresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider shows up only
    // when injectMembers calls get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillingConfirmationFragment> create(
      Provider<BillingConfirmationPresenter> presenterProvider) {  
      return new BillingConfirmationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillingConfirmationFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
