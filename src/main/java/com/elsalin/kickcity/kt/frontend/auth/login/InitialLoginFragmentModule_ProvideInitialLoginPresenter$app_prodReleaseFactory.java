/*
 * Dagger factory that makes InitialLoginFragmentModule's presenter method usable as a Provider of
 * InitialLoginPresenter. The constructor stores the module and four dependency providers. Each
 * get() asks every provider for a value in the order application, AuthModel, VkModel,
 * FacebookModel, hands the values to the module and throws if the module returns null. This class
 * caches nothing, so every get() calls the module method again.
 */
package com.elsalin.kickcity.kt.frontend.auth.login;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.models.AuthModel;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitialLoginFragmentModule_ProvideInitialLoginPresenter$app_prodReleaseFactory
    implements Factory<InitialLoginPresenter> {
  private final InitialLoginFragmentModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;

  private final Provider<AuthModel> authModelProvider;

  private final Provider<VkModel> vkModelProvider;

  private final Provider<FacebookModel> facebookModelProvider;

  public InitialLoginFragmentModule_ProvideInitialLoginPresenter$app_prodReleaseFactory(
      InitialLoginFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<AuthModel> authModelProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider first
    // fails inside get().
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
  public InitialLoginPresenter get() {  
    // The four provider calls run on every get(), so each one's own scoping decides whether a
    // fresh dependency is made.
    return Preconditions.checkNotNull(
        module.provideInitialLoginPresenter$app_prodRelease(
            kickcityApplicationProvider.get(),
            authModelProvider.get(),
            vkModelProvider.get(),
            facebookModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only calls the constructor, so every call makes a new factory.
   */
  public static Factory<InitialLoginPresenter>
      create(
          InitialLoginFragmentModule module,
          Provider<KickcityApplication> kickcityApplicationProvider,
          Provider<AuthModel> authModelProvider,
          Provider<VkModel> vkModelProvider,
          Provider<FacebookModel> facebookModelProvider) {  
    return new InitialLoginFragmentModule_ProvideInitialLoginPresenter$app_prodReleaseFactory(
        module, kickcityApplicationProvider, authModelProvider, vkModelProvider, facebookModelProvider);
  }
}
