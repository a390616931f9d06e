/*
 * Dagger factory that makes LoginFragmentModule's presenter method usable as a Provider of
 * LoginPresenter. The factory keeps the module together with providers for the application,
 * AuthModel, VkModel and FacebookModel. On each get() it pulls one value from every provider in
 * that order, calls the module and refuses a null presenter. This class holds no cache, so
 * repeated get() calls reach the module each time.
 */
package com.elsalin.kickcity.kt.frontend.auth.login;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.models.AuthModel;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginFragmentModule_ProvideLoginPresenter$app_prodReleaseFactory
    implements Factory<LoginPresenter> {
  private final LoginFragmentModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;

  private final Provider<AuthModel> authModelProvider;

  private final Provider<VkModel> vkModelProvider;

  private final Provider<FacebookModel> facebookModelProvider;

  public LoginFragmentModule_ProvideLoginPresenter$app_prodReleaseFactory(
      LoginFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<AuthModel> authModelProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider) {  
    // The asserts run only when Java assertions are enabled, so otherwise a null provider shows up
    // at the first get().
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
  public LoginPresenter get() {  
    // Each get() asks all four providers again, so whether dependencies are reused is up to their
    // own scoping.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter$app_prodRelease(
            kickcityApplicationProvider.get(),
            authModelProvider.get(),
            vkModelProvider.get(),
            facebookModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only calls the constructor and returns a new factory on every call.
   */
  public static Factory<LoginPresenter> create(
      LoginFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<AuthModel> authModelProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider) {  
    return new LoginFragmentModule_ProvideLoginPresenter$app_prodReleaseFactory(
        module, kickcityApplicationProvider, authModelProvider, vkModelProvider, facebookModelProvider);
  }
}
