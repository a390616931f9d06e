/*
 * Provides a TicketListPresenter by calling BillingModule.provideTicketsListPresenter with the
 * application and BillingInfo obtained from stored providers; create and the constructor are
 * interchangeable ways to obtain the factory.
 */
package com.elsalin.kickcity.kt.frontend.billing.base;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.frontend.billing.tickets.TicketListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_ProvideTicketsListPresenterFactory implements Factory<TicketListPresenter> {
  private final BillingModule module;
  private final Provider<KickcityApplication> appProvider;
  private final Provider<BillingInfo> billingInfoProvider;

  /**
   * No provider is queried here; the asserts reject nulls only when assertions are enabled.
   */
  public BillingModule_ProvideTicketsListPresenterFactory(BillingModule module, Provider<KickcityApplication> appProvider, Provider<BillingInfo> billingInfoProvider) {  
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert billingInfoProvider != null;
    this.billingInfoProvider = billingInfoProvider;
  }

  @Override
  public TicketListPresenter get() {  
    // Each get asks both providers and the module once, and converts a null result into
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTicketsListPresenter(appProvider.get(), billingInfoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketListPresenter> create(BillingModule module, Provider<KickcityApplication> appProvider, Provider<BillingInfo> billingInfoProvider) {  
    return new BillingModule_ProvideTicketsListPresenterFactory(module, appProvider, billingInfoProvider);
  }
}
