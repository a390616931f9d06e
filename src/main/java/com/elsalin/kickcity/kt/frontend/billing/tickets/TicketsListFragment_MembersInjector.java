/*
 * Sets a TicketsListFragment's presenter field from a Provider of TicketListPresenter. The
 * provider is stored once, and each injectMembers call asks it again.
 */
package com.elsalin.kickcity.kt.frontend.billing.tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketsListFragment_MembersInjector implements MembersInjector<TicketsListFragment> {
  private final Provider<TicketListPresenter> presenterProvider;

  public TicketsListFragment_MembersInjector(Provider<TicketListPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketsListFragment> create(
      Provider<TicketListPresenter> presenterProvider) {  
      return new TicketsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketsListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
