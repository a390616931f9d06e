/*
 * Yields a QuestionsPresenter from BillingModule.provideQuestionsPresenter, which needs just the
 * application and BillingInfo; both providers are kept from construction and queried only when get
 * runs.
 */
package com.elsalin.kickcity.kt.frontend.billing.base;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.frontend.billing.questions.QuestionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_ProvideQuestionsPresenterFactory implements Factory<QuestionsPresenter> {
  private final BillingModule module;
  private final Provider<KickcityApplication> appProvider;
  private final Provider<BillingInfo> billingInfoProvider;

  /**
   * Construction only records the module and providers; the asserts fire on null only with
   * assertions enabled.
   */
  public BillingModule_ProvideQuestionsPresenterFactory(BillingModule module, Provider<KickcityApplication> appProvider, Provider<BillingInfo> billingInfoProvider) {  
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert billingInfoProvider != null;
    this.billingInfoProvider = billingInfoProvider;
  }

  @Override
  public QuestionsPresenter get() {  
    // The application is fetched before BillingInfo, and a null presenter from the module ends in
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideQuestionsPresenter(appProvider.get(), billingInfoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionsPresenter> create(BillingModule module, Provider<KickcityApplication> appProvider, Provider<BillingInfo> billingInfoProvider) {  
    return new BillingModule_ProvideQuestionsPresenterFactory(module, appProvider, billingInfoProvider);
  }
}
