/*
 * Produces a CreditCardPresenter through BillingModule.provideCreditCardPresenter, which receives
 * the application, a CloudPaymentsModel and BillingInfo, each pulled from its provider at the
 * moment get runs. The factory keeps no presenter of its own, so every get call invokes the module
 * method again.
 */
package com.elsalin.kickcity.kt.frontend.billing.base;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModel;
import com.elsalin.kickcity.kt.frontend.billing.card.CreditCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_ProvideCreditCardPresenterFactory implements Factory<CreditCardPresenter> {
  private final BillingModule module;
  private final Provider<KickcityApplication> appProvider;
  private final Provider<CloudPaymentsModel> cloudPaymentsModelProvider;
  private final Provider<BillingInfo> billingInfoProvider;

  /**
   * The constructor only stores its arguments; its asserts reject null only with assertions
   * enabled.
   */
  public BillingModule_ProvideCreditCardPresenterFactory(BillingModule module, Provider<KickcityApplication> appProvider, Provider<CloudPaymentsModel> cloudPaymentsModelProvider, Provider<BillingInfo> billingInfoProvider) {  
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert cloudPaymentsModelProvider != null;
    this.cloudPaymentsModelProvider = cloudPaymentsModelProvider;
    assert billingInfoProvider != null;
    this.billingInfoProvider = billingInfoProvider;
  }

  @Override
  public CreditCardPresenter get() {  
    // Provider order here matches the module method's parameter order; a null return is turned
    // into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCreditCardPresenter(appProvider.get(), cloudPaymentsModelProvider.get(), billingInfoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditCardPresenter> create(BillingModule module, Provider<KickcityApplication> appProvider, Provider<CloudPaymentsModel> cloudPaymentsModelProvider, Provider<BillingInfo> billingInfoProvider) {  
    return new BillingModule_ProvideCreditCardPresenterFactory(module, appProvider, cloudPaymentsModelProvider, billingInfoProvider);
  }
}
