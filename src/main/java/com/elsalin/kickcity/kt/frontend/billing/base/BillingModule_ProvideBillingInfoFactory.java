/*
 * Wraps BillingModule.provideBillingInfo as a factory needing only the module, producing the
 * BillingInfo type that the presenter factories here take through a provider.
 */
package com.elsalin.kickcity.kt.frontend.billing.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingModule_ProvideBillingInfoFactory implements Factory<BillingInfo> {
  private final BillingModule module;

  public BillingModule_ProvideBillingInfoFactory(BillingModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BillingInfo get() {  
    // A null from the module triggers a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBillingInfo(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingInfo> create(BillingModule module) {  
    return new BillingModule_ProvideBillingInfoFactory(module);
  }
}
