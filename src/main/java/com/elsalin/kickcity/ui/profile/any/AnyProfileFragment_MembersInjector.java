/*
 * Dagger members injector for AnyProfileFragment. It holds providers for the base ProfilePresenter
 * and for AnyProfilePresenter. On injectMembers, it hands each provider to the matching static
 * setter on ProfileFragment_MembersInjector, base presenter first.
 */
package com.elsalin.kickcity.ui.profile.any;

import com.elsalin.kickcity.ui.profile.base.ProfileFragment_MembersInjector;
import com.elsalin.kickcity.ui.profile.base.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnyProfileFragment_MembersInjector
    implements MembersInjector<AnyProfileFragment> {
  private final Provider<ProfilePresenter> basePresenterProvider;

  private final Provider<AnyProfilePresenter> anyPresenterProvider;

  public AnyProfileFragment_MembersInjector(
      Provider<ProfilePresenter> basePresenterProvider,
      Provider<AnyProfilePresenter> anyPresenterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, when injectMembers uses it.
    assert basePresenterProvider != null;
    this.basePresenterProvider = basePresenterProvider;
    assert anyPresenterProvider != null;
    this.anyPresenterProvider = anyPresenterProvider;
  }

  public static MembersInjector<AnyProfileFragment> create(
      Provider<ProfilePresenter> basePresenterProvider,
      Provider<AnyProfilePresenter> anyPresenterProvider) {
    return new AnyProfileFragment_MembersInjector(basePresenterProvider, anyPresenterProvider);
  }

  @Override
  public void injectMembers(AnyProfileFragment instance) {
    // A null fragment is rejected up front with a NullPointerException that carries a clear
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ProfileFragment_MembersInjector.injectBasePresenter(instance, basePresenterProvider);
    ProfileFragment_MembersInjector.injectAnyPresenter(instance, anyPresenterProvider);
  }
}
