/*
 * Assigns a RegistrationPresenter to a RegistrationFragment's presenter field. The stored provider
 * is queried once per injectMembers call, so each injection can receive a different instance if
 * the provider is unscoped.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector
    implements MembersInjector<RegistrationFragment> {
  private final Provider<RegistrationPresenter> presenterProvider;

  public RegistrationFragment_MembersInjector(
      Provider<RegistrationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationFragment> create(
      Provider<RegistrationPresenter> presenterProvider) {
    return new RegistrationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // Rejecting null up front keeps the provider from being called when there is no field to fill.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
