/*
 * Wraps the module's presenter method as a Factory. The constructor stores the module and one
 * Provider per dependency. Each get call pulls values from all three providers and passes them to
 * provideEditProfilePresenter. Preconditions.checkNotNull rejects a null result with the message
 * shown, so that method must not return null.
 */
package com.elsalin.kickcity.ui.profile.edit;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.kt.backend.models.RxPaparazzoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileActivity_EditProfileModule_ProvideEditProfilePresenterFactory implements Factory<EditProfilePresenter> {  private final EditProfileActivity.EditProfileModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<UserModel> userModelProvider;
  private final Provider<RxPaparazzoModel> rxPaparazzoModelProvider;

  public EditProfileActivity_EditProfileModule_ProvideEditProfilePresenterFactory(EditProfileActivity.EditProfileModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<UserModel> userModelProvider, Provider<RxPaparazzoModel> rxPaparazzoModelProvider) {  
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later in get.
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert rxPaparazzoModelProvider != null;
    this.rxPaparazzoModelProvider = rxPaparazzoModelProvider;
  }

  @Override 
  public EditProfilePresenter get() {  
    return Preconditions.checkNotNull(module.provideEditProfilePresenter(kickcityApplicationProvider.get(), userModelProvider.get(), rxPaparazzoModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point matching the constructor, returning the instance typed as Factory.
   */
  public static Factory<EditProfilePresenter> create(EditProfileActivity.EditProfileModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<UserModel> userModelProvider, Provider<RxPaparazzoModel> rxPaparazzoModelProvider) {  
    return new EditProfileActivity_EditProfileModule_ProvideEditProfilePresenterFactory(module, kickcityApplicationProvider, userModelProvider, rxPaparazzoModelProvider);
  }
}
