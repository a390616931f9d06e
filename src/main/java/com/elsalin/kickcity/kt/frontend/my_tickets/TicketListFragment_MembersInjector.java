/*
 * Fills the presenter field of a TicketListFragment from a TicketListPresenter provider when
 * Dagger injects the fragment.
 */
package com.elsalin.kickcity.kt.frontend.my_tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketListFragment_MembersInjector implements MembersInjector<TicketListFragment> {
  private final Provider<TicketListPresenter> presenterProvider;

  public TicketListFragment_MembersInjector(Provider<TicketListPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketListFragment> create(Provider<TicketListPresenter> presenterProvider) {  
    return new TicketListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketListFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so injecting the same fragment twice
    // overwrites the field.
    instance.presenter = presenterProvider.get();
  }
}
