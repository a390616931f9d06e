/*
 * Fills the two @Inject presenter fields of a ProfileFragment from their providers. injectMembers
 * takes a fresh value from each provider on every call and rejects a null fragment with a
 * NullPointerException. The static inject methods each set a single field and do not have that
 * null check.
 */
package com.elsalin.kickcity.ui.profile.base;

import com.elsalin.kickcity.ui.profile.any.AnyProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> basePresenterProvider;
  private final Provider<AnyProfilePresenter> anyPresenterProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfilePresenter> basePresenterProvider,
      Provider<AnyProfilePresenter> anyPresenterProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, on the first get.
    assert basePresenterProvider != null;
    this.basePresenterProvider = basePresenterProvider;
    assert anyPresenterProvider != null;
    this.anyPresenterProvider = anyPresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilePresenter> basePresenterProvider,
      Provider<AnyProfilePresenter> anyPresenterProvider) {
    return new ProfileFragment_MembersInjector(basePresenterProvider, anyPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter is set before the other presenter, in the order the providers were given.
    instance.basePresenter = basePresenterProvider.get();
    instance.anyPresenter = anyPresenterProvider.get();
  }

  public static void injectBasePresenter(ProfileFragment instance,
      Provider<ProfilePresenter> basePresenterProvider) {
    instance.basePresenter = basePresenterProvider.get();
  }

  public static void injectAnyPresenter(ProfileFragment instance,
      Provider<AnyProfilePresenter> anyPresenterProvider) {
    instance.anyPresenter = anyPresenterProvider.get();
  }
}
