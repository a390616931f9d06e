/*
 * Fills the presenterSocial field of a SocialRegistrationFragment from a stored provider.
 * injectMembers reads the provider on every call, so sharing of the presenter depends on how the
 * provider is scoped.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialRegistrationFragment_MembersInjector
    implements MembersInjector<SocialRegistrationFragment> {
  private final Provider<SocialRegistrationPresenter> presenterSocialProvider;

  public SocialRegistrationFragment_MembersInjector(
      Provider<SocialRegistrationPresenter> presenterSocialProvider) {
    assert presenterSocialProvider != null;
    this.presenterSocialProvider = presenterSocialProvider;
  }

  public static MembersInjector<SocialRegistrationFragment> create(
      Provider<SocialRegistrationPresenter> presenterSocialProvider) {
    return new SocialRegistrationFragment_MembersInjector(presenterSocialProvider);
  }

  @Override
  public void injectMembers(SocialRegistrationFragment instance) {
    // A null fragment stops injection before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterSocial = presenterSocialProvider.get();
  }
}
