/*
 * Builds a BrainTreePresenter on demand by delegating to BillingModule.provideBTPresenter, feeding
 * it the application, a CloudPaymentsModel and the BillingInfo drawn from three providers held
 * since construction. The static create method does the same as the constructor, and get is then
 * called whenever a presenter is needed.
 */
package com.elsalin.kickcity.kt.frontend.billing.base;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModel;
import com.elsalin.kickcity.kt.frontend.billing.BrainTreePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_ProvideBTPresenterFactory implements Factory<BrainTreePresenter> {
  private final BillingModule module;
  private final Provider<KickcityApplication> appProvider;
  private final Provider<CloudPaymentsModel> cloudPaymentsModelProvider;
  private final Provider<BillingInfo> billingInfoProvider;

  public BillingModule_ProvideBTPresenterFactory(BillingModule module, Provider<KickcityApplication> appProvider, Provider<CloudPaymentsModel> cloudPaymentsModelProvider, Provider<BillingInfo> billingInfoProvider) {  
    // Each assert rejects a null module or provider, but only when the runtime has assertions
    // enabled.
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
  public BrainTreePresenter get() {  
    // Arguments are evaluated left to right, so the application is fetched first; if the module
    // returns null, checkNotNull throws NullPointerException with the message below instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideBTPresenter(appProvider.get(), cloudPaymentsModelProvider.get(), billingInfoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrainTreePresenter> create(BillingModule module, Provider<KickcityApplication> appProvider, Provider<CloudPaymentsModel> cloudPaymentsModelProvider, Provider<BillingInfo> billingInfoProvider) {  
    return new BillingModule_ProvideBTPresenterFactory(module, appProvider, cloudPaymentsModelProvider, billingInfoProvider);
  }
}
