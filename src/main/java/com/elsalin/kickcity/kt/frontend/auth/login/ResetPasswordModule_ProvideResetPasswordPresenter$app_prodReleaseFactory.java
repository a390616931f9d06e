/*
 * Dagger factory that makes ResetPasswordModule's presenter method usable as a Provider of
 * ResetPasswordPresenter. It stores the module and providers for the application, AuthModel,
 * VkModel and FacebookModel. Each get() pulls one value from each provider in that order, passes
 * all four to the module and throws if the module returns null. Nothing is cached, so every get()
 * calls the module method again.
 */
package com.elsalin.kickcity.kt.frontend.auth.login;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.models.AuthModel;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordModule_ProvideResetPasswordPresenter$app_prodReleaseFactory
    implements Factory<ResetPasswordPresenter> {
  private final ResetPasswordModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;

  private final Provider<AuthModel> authModelProvider;

  private final Provider<VkModel> vkModelProvider;

  private final Provider<FacebookModel> facebookModelProvider;

  public ResetPasswordModule_ProvideResetPasswordPresenter$app_prodReleaseFactory(
      ResetPasswordModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<AuthModel> authModelProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider) {  
    // The asserts run only with Java assertions enabled; otherwise a null provider first fails
    // inside get().
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert authModelProvider != null;
    this.authModelProvider = authModelProvider;
    assert vkModelProvider != null;
    this.vkModelProvider = vkModelProvider;
    assert facebookModelProvider != null;
    this.facebookModelProvider = facebookModelProvider;
  }

  @Override
  public ResetPasswordPresenter get() {  
    // All four providers are asked on every get(), even for a reset screen, so each provider's
    // scoping decides whether its dependency is new.
    return Preconditions.checkNotNull(
        module.provideResetPasswordPresenter$app_prodRelease(
            kickcityApplicationProvider.get(),
            authModelProvider.get(),
            vkModelProvider.get(),
            facebookModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only calls the constructor, giving a new factory on each call.
   */
  public static Factory<ResetPasswordPresenter>
      create(
          ResetPasswordModule module,
          Provider<KickcityApplication> kickcityApplicationProvider,
          Provider<AuthModel> authModelProvider,
          Provider<VkModel> vkModelProvider,
          Provider<FacebookModel> facebookModelProvider) {  
    return new ResetPasswordModule_ProvideResetPasswordPresenter$app_prodReleaseFactory(
        module, kickcityApplicationProvider, authModelProvider, vkModelProvider, facebookModelProvider);
  }
}
