/*
 * Produces a SocialRegistrationPresenter by calling
 * SocialRegistrationFragmentModule.provideSocialRegistrationPresenter$app_prodRelease. The
 * presenter is fed the application, an AuthModel, a VkModel, a FacebookModel and a RostikModel,
 * all drawn from providers. Construction only stores the module and the five providers. Nothing is
 * resolved until get, which reads every provider on each call and then asks the module for a
 * presenter. SocialRegistrationFragment_MembersInjector consumes a Provider of this presenter
 * type, so this factory fits there.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.models.AuthModel;
import com.elsalin.kickcity.kt.backend.models.RostikModel;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialRegistrationFragmentModule_ProvideSocialRegistrationPresenter$app_prodReleaseFactory
    implements Factory<SocialRegistrationPresenter> {
  private final SocialRegistrationFragmentModule module;

  private final Provider<KickcityApplication> kickcityApplicationProvider;

  private final Provider<AuthModel> authModelProvider;

  private final Provider<VkModel> vkModelProvider;

  private final Provider<FacebookModel> facebookModelProvider;

  private final Provider<RostikModel> rostikModelProvider;

  public SocialRegistrationFragmentModule_ProvideSocialRegistrationPresenter$app_prodReleaseFactory(
      SocialRegistrationFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<AuthModel> authModelProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider,
      Provider<RostikModel> rostikModelProvider) {
    // Each assert guards one constructor argument, but only when assertions are enabled. In a
    // normal run, a null is stored and fails at the first get.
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
    assert rostikModelProvider != null;
    this.rostikModelProvider = rostikModelProvider;
  }

  @Override
  public SocialRegistrationPresenter get() {
    // The five providers are read in the order shown before the module runs. For example, an
    // exception from the RostikModel provider happens after the other four were already resolved.
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSocialRegistrationPresenter$app_prodRelease(
            kickcityApplicationProvider.get(),
            authModelProvider.get(),
            vkModelProvider.get(),
            facebookModelProvider.get(),
            rostikModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that forwards its six arguments to the constructor, in that order.
   */
  public static Factory<SocialRegistrationPresenter> create(
      SocialRegistrationFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<AuthModel> authModelProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider,
      Provider<RostikModel> rostikModelProvider) {
    return
        new SocialRegistrationFragmentModule_ProvideSocialRegistrationPresenter$app_prodReleaseFactory(module, kickcityApplicationProvider, authModelProvider, vkModelProvider, facebookModelProvider, rostikModelProvider);
  }
}
