/*
 * Produces a FinishRegistrationSocialConnectingPresenter through
 * FinishRegistrationModule.provideSocialPresenter. The presenter is fed the application, a
 * VkModel, a FacebookModel and a UserModel taken from providers. The constructor resolves nothing;
 * it only stores the module and the four providers. Every get call reads all four providers afresh
 * and calls the module once. The factory is itself a provider of the presenter, so it can be
 * passed wherever a Provider of that type is expected.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinishRegistrationModule_ProvideSocialPresenterFactory
    implements Factory<FinishRegistrationSocialConnectingPresenter> {
  private final FinishRegistrationModule module;

  private final Provider<KickcityApplication> appProvider;

  private final Provider<VkModel> vkModelProvider;

  private final Provider<FacebookModel> facebookModelProvider;

  private final Provider<UserModel> userModelProvider;

  public FinishRegistrationModule_ProvideSocialPresenterFactory(
      FinishRegistrationModule module,
      Provider<KickcityApplication> appProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider,
      Provider<UserModel> userModelProvider) {
    // The checks below apply only with assertions enabled. Otherwise, a missing provider fails
    // later, in get.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert vkModelProvider != null;
    this.vkModelProvider = vkModelProvider;
    assert facebookModelProvider != null;
    this.facebookModelProvider = facebookModelProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public FinishRegistrationSocialConnectingPresenter get() {
    // The providers are called left to right before the module method. If any of them throws,
    // provideSocialPresenter is never reached. A null result becomes a NullPointerException rather
    // than an injected null.
    return Preconditions.checkNotNull(
        module.provideSocialPresenter(
            appProvider.get(),
            vkModelProvider.get(),
            facebookModelProvider.get(),
            userModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor. The arguments must be in the same order, because all
   * four providers have different types but the module comes first.
   */
  public static Factory<FinishRegistrationSocialConnectingPresenter> create(
      FinishRegistrationModule module,
      Provider<KickcityApplication> appProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider,
      Provider<UserModel> userModelProvider) {
    return
        new FinishRegistrationModule_ProvideSocialPresenterFactory(module, appProvider, vkModelProvider, facebookModelProvider, userModelProvider);
  }
}
