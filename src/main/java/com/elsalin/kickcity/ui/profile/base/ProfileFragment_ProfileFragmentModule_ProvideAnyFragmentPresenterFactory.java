/*
 * Builds AnyProfilePresenter instances for Dagger by calling the module's
 * provideAnyFragmentPresenter with the application and the user model taken from their providers.
 * Every get call asks both providers again and calls the module again, so this factory caches
 * nothing.
 */
package com.elsalin.kickcity.ui.profile.base;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.ui.profile.any.AnyProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragment_ProfileFragmentModule_ProvideAnyFragmentPresenterFactory
    implements Factory<AnyProfilePresenter> {
  private final ProfileFragment.ProfileFragmentModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<UserModel> userModelProvider;

  public ProfileFragment_ProfileFragmentModule_ProvideAnyFragmentPresenterFactory(
      ProfileFragment.ProfileFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<UserModel> userModelProvider) {
    // Checked only when assertions are enabled; otherwise null arguments are stored as they are.
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public AnyProfilePresenter get() {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being returned to the caller.
    return Preconditions.checkNotNull(
        module.provideAnyFragmentPresenter(
            kickcityApplicationProvider.get(), userModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor with the same three arguments.
   */
  public static Factory<AnyProfilePresenter> create(
      ProfileFragment.ProfileFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<UserModel> userModelProvider) {
    return new ProfileFragment_ProfileFragmentModule_ProvideAnyFragmentPresenterFactory(
        module, kickcityApplicationProvider, userModelProvider);
  }
}
