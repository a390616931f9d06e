/*
 * Wraps the module's social presenter method as a Factory. The constructor keeps the module and
 * four dependency Providers. Each get call asks every provider for a value and passes the results
 * to provideEditProfileSocialPresenter. Preconditions.checkNotNull rejects a null result with the
 * message shown.
 */
package com.elsalin.kickcity.ui.profile.edit;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileActivity_EditProfileModule_ProvideEditProfileSocialPresenterFactory implements Factory<EditProfileSocialPresenter> {  private final EditProfileActivity.EditProfileModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<VkModel> vkModelProvider;
  private final Provider<FacebookModel> facebookModelProvider;
  private final Provider<UserModel> userModelProvider;

  public EditProfileActivity_EditProfileModule_ProvideEditProfileSocialPresenterFactory(EditProfileActivity.EditProfileModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<VkModel> vkModelProvider, Provider<FacebookModel> facebookModelProvider, Provider<UserModel> userModelProvider) {  
    // These asserts only fire with Java assertions enabled; otherwise a null is stored and fails
    // later when get dereferences it.
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert vkModelProvider != null;
    this.vkModelProvider = vkModelProvider;
    assert facebookModelProvider != null;
    this.facebookModelProvider = facebookModelProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
  }

  @Override 
  public EditProfileSocialPresenter get() {  
    // Provider order must match the module method's parameters: application, VkModel,
    // FacebookModel, then UserModel.
    return Preconditions.checkNotNull(module.provideEditProfileSocialPresenter(kickcityApplicationProvider.get(), vkModelProvider.get(), facebookModelProvider.get(), userModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point matching the constructor, returning the instance typed as Factory.
   */
  public static Factory<EditProfileSocialPresenter> create(EditProfileActivity.EditProfileModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<VkModel> vkModelProvider, Provider<FacebookModel> facebookModelProvider, Provider<UserModel> userModelProvider) {  
    return new EditProfileActivity_EditProfileModule_ProvideEditProfileSocialPresenterFactory(module, kickcityApplicationProvider, vkModelProvider, facebookModelProvider, userModelProvider);
  }
}
