/*
 * Creates the D3SPresenter by handing BillingModule.provideD3SPresenter the application, a
 * CloudPaymentsModel and BillingInfo, taken from the three providers stored at construction. The
 * static create method is a shorthand for the constructor, and get may be called any number of
 * times, each time invoking the module method again.
 */
package com.elsalin.kickcity.kt.frontend.billing.base;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.utils.CloudPaymentsModel;
import com.elsalin.kickcity.kt.frontend.billing.D3SPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_ProvideD3SPresenterFactory implements Factory<D3SPresenter> {
  private final BillingModule module;
  private final Provider<KickcityApplication> appProvider;
  private final Provider<CloudPaymentsModel> cloudPaymentsModelProvider;
  private final Provider<BillingInfo> billingInfoProvider;

  /**
   * Null checks here are asserts, so they run only when assertions are enabled.
   */
  public BillingModule_ProvideD3SPresenterFactory(BillingModule module, Provider<KickcityApplication> appProvider, Provider<CloudPaymentsModel> cloudPaymentsModelProvider, Provider<BillingInfo> billingInfoProvider) {  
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
  public D3SPresenter get() {  
    // If provideD3SPresenter returns null, checkNotNull throws NullPointerException with the
    // message below, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideD3SPresenter(appProvider.get(), cloudPaymentsModelProvider.get(), billingInfoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<D3SPresenter> create(BillingModule module, Provider<KickcityApplication> appProvider, Provider<CloudPaymentsModel> cloudPaymentsModelProvider, Provider<BillingInfo> billingInfoProvider) {  
    return new BillingModule_ProvideD3SPresenterFactory(module, appProvider, cloudPaymentsModelProvider, billingInfoProvider);
  }
}
