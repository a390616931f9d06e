/*
 * Fills the two presenter fields of a FinishRegistrationFragment from providers that are handed in
 * when the injector is built. The constructor and the static create method only store the
 * providers. injectMembers asks each provider for a value at the moment of injection. Whether both
 * fragments share one presenter or get new ones is therefore decided by the providers, not here.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishRegistrationFragment_MembersInjector
    implements MembersInjector<FinishRegistrationFragment> {
  /**
   * Read once per injectMembers call and assigned to the fragment's presenter field.
   */
  private final Provider<FinishRegistrationPresenter> presenterProvider;

  /**
   * Read once per injectMembers call and assigned to the fragment's socialPresenter field.
   */
  private final Provider<FinishRegistrationSocialConnectingPresenter> socialPresenterProvider;

  public FinishRegistrationFragment_MembersInjector(
      Provider<FinishRegistrationPresenter> presenterProvider,
      Provider<FinishRegistrationSocialConnectingPresenter> socialPresenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert socialPresenterProvider != null;
    this.socialPresenterProvider = socialPresenterProvider;
  }

  public static MembersInjector<FinishRegistrationFragment> create(
      Provider<FinishRegistrationPresenter> presenterProvider,
      Provider<FinishRegistrationSocialConnectingPresenter> socialPresenterProvider) {
    return new FinishRegistrationFragment_MembersInjector(presenterProvider, socialPresenterProvider);
  }

  @Override
  public void injectMembers(FinishRegistrationFragment instance) {
    // A null fragment is rejected before either provider is called, so no presenter is built for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before socialPresenter. If the first provider throws, the second
    // field stays unset.
    instance.presenter = presenterProvider.get();
    instance.socialPresenter = socialPresenterProvider.get();
  }
}
