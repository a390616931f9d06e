/*
 * Produces a FinishRegistrationPresenter by passing an application, a LocationModel and a
 * UserModel from three providers to FinishRegistrationModule.providePresenter. The constructor
 * only stores the module and the providers. Each get call reads all three providers again and
 * calls the module again, so caching depends on the providers and the surrounding component.
 * create is a static shortcut for the constructor.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.LocationModel;
import com.elsalin.kickcity.base.models.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinishRegistrationModule_ProvidePresenterFactory
    implements Factory<FinishRegistrationPresenter> {
  private final FinishRegistrationModule module;

  private final Provider<KickcityApplication> appProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<UserModel> userModelProvider;

  public FinishRegistrationModule_ProvidePresenterFactory(
      FinishRegistrationModule module,
      Provider<KickcityApplication> appProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<UserModel> userModelProvider) {
    // These asserts run only when Java assertions are enabled. Without them, a null provider shows
    // up as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert locationModelProvider != null;
    this.locationModelProvider = locationModelProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public FinishRegistrationPresenter get() {
    // Providers are read in argument order: app, location, user. checkNotNull turns a null from
    // the module into a NullPointerException with this message, instead of letting null reach the
    // fragment's presenter field.
    return Preconditions.checkNotNull(
        module.providePresenter(
            appProvider.get(), locationModelProvider.get(), userModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinishRegistrationPresenter> create(
      FinishRegistrationModule module,
      Provider<KickcityApplication> appProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<UserModel> userModelProvider) {
    return
        new FinishRegistrationModule_ProvidePresenterFactory(module, appProvider, locationModelProvider, userModelProvider);
  }
}
