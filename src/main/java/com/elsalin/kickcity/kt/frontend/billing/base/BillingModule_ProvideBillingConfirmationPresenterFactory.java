/*
 * Supplies a BillingConfirmationPresenter by passing the application and BillingInfo from two
 * providers into BillingModule.provideBillingConfirmationPresenter; unlike the BrainTree, card and
 * D3S presenter factories, it needs no CloudPaymentsModel.
 */
package com.elsalin.kickcity.kt.frontend.billing.base;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.frontend.billing.confirmation.BillingConfirmationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_ProvideBillingConfirmationPresenterFactory implements Factory<BillingConfirmationPresenter> {
  private final BillingModule module;
  private final Provider<KickcityApplication> appProvider;
  private final Provider<BillingInfo> billingInfoProvider;

  /**
   * All three references are required; the asserts check for null only when assertions are
   * enabled.
   */
  public BillingModule_ProvideBillingConfirmationPresenterFactory(BillingModule module, Provider<KickcityApplication> appProvider, Provider<BillingInfo> billingInfoProvider) {  
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert billingInfoProvider != null;
    this.billingInfoProvider = billingInfoProvider;
  }

  @Override
  public BillingConfirmationPresenter get() {  
    // Every get call invokes the module method once with values pulled from the providers at that
    // moment, and a null result becomes a NullPointerException rather than a null presenter.
    return Preconditions.checkNotNull(
        module.provideBillingConfirmationPresenter(appProvider.get(), billingInfoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingConfirmationPresenter> create(BillingModule module, Provider<KickcityApplication> appProvider, Provider<BillingInfo> billingInfoProvider) {  
    return new BillingModule_ProvideBillingConfirmationPresenterFactory(module, appProvider, billingInfoProvider);
  }
}
