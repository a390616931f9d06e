/*
 * Produces a RegistrationPresenter by calling
 * RegistrationFragmentModule.provideRegistrationPresenter$app_prodRelease with the application, an
 * AuthModel, a VkModel and a FacebookModel. The providers are captured at construction and
 * resolved only inside get. Each call to get resolves all four again and asks the module for a
 * presenter. RegistrationFragment_MembersInjector takes a Provider of RegistrationPresenter, which
 * this factory can serve as.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.models.AuthModel;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationFragmentModule_ProvideRegistrationPresenter$app_prodReleaseFactory
    implements Factory<RegistrationPresenter> {
  private final RegistrationFragmentModule module;

  private final Provider<KickcityApplication> kickcityApplicationProvider;

  private final Provider<AuthModel> authModelProvider;

  private final Provider<VkModel> vkModelProvider;

  private final Provider<FacebookModel> facebookModelProvider;

  public RegistrationFragmentModule_ProvideRegistrationPresenter$app_prodReleaseFactory(
      RegistrationFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<AuthModel> authModelProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider) {
    // Non-null checks here depend on the JVM running with assertions enabled. Without them, a null
    // provider only surfaces when get dereferences it.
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
  public RegistrationPresenter get() {
    // The argument order is application, auth, VK, Facebook. It must match the module method's
    // parameters. A null return is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRegistrationPresenter$app_prodRelease(
            kickcityApplicationProvider.get(),
            authModelProvider.get(),
            vkModelProvider.get(),
            facebookModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that simply forwards all five arguments to the constructor.
   */
  public static Factory<RegistrationPresenter> create(
      RegistrationFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<AuthModel> authModelProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider) {
    return
        new RegistrationFragmentModule_ProvideRegistrationPresenter$app_prodReleaseFactory(module, kickcityApplicationProvider, authModelProvider, vkModelProvider, facebookModelProvider);
  }
}
