/*
 * Builds ProfilePresenter instances for Dagger by calling the module's provideFragmentPresenter
 * with the application, the user model and the events model, each taken from its provider. Every
 * get call asks all three providers again and invokes the module again, so each request can yield
 * a new presenter and nothing is cached here.
 */
package com.elsalin.kickcity.ui.profile.base;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.base.models.events.EventsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragment_ProfileFragmentModule_ProvideFragmentPresenterFactory
    implements Factory<ProfilePresenter> {
  private final ProfileFragment.ProfileFragmentModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<UserModel> userModelProvider;
  private final Provider<EventsModel> eventsModelProvider;

  public ProfileFragment_ProfileFragmentModule_ProvideFragmentPresenterFactory(
      ProfileFragment.ProfileFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<UserModel> userModelProvider,
      Provider<EventsModel> eventsModelProvider) {
    // Checked only when assertions are enabled; otherwise null arguments are kept and fail later,
    // when get calls them.
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert eventsModelProvider != null;
    this.eventsModelProvider = eventsModelProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Providers are queried in parameter order: application, user model, then events model. A null
    // result from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideFragmentPresenter(
            kickcityApplicationProvider.get(),
            userModelProvider.get(),
            eventsModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor, taking the module and the same three providers.
   */
  public static Factory<ProfilePresenter> create(
      ProfileFragment.ProfileFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<UserModel> userModelProvider,
      Provider<EventsModel> eventsModelProvider) {
    return new ProfileFragment_ProfileFragmentModule_ProvideFragmentPresenterFactory(
        module, kickcityApplicationProvider, userModelProvider, eventsModelProvider);
  }
}
