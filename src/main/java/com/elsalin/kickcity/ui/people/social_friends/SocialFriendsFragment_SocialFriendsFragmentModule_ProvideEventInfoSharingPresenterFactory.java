/*
 * Makes a SocialFriendsPresenter on each get() by taking an application, VkModel, FacebookModel
 * and UserModel from their providers and passing them to the module's provide method. create and
 * the constructor only store the module and providers. Nothing is resolved until get(), and each
 * get() asks every provider again.
 */
package com.elsalin.kickcity.ui.people.social_friends;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialFriendsFragment_SocialFriendsFragmentModule_ProvideEventInfoSharingPresenterFactory implements Factory<SocialFriendsPresenter> {
  private final SocialFriendsFragment.SocialFriendsFragmentModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<VkModel> vkModelProvider;
  private final Provider<FacebookModel> facebookModelProvider;
  private final Provider<UserModel> userModelProvider;

  public SocialFriendsFragment_SocialFriendsFragmentModule_ProvideEventInfoSharingPresenterFactory(
      SocialFriendsFragment.SocialFriendsFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider,
      Provider<UserModel> userModelProvider) {
    // With assertions off these checks do nothing, and a null module or provider shows up only as
    // a failure inside get().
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
  public SocialFriendsPresenter get() {
    // checkNotNull turns a null result from the module into an exception with this message,
    // instead of handing null to the injector.
    return Preconditions.checkNotNull(
        module.provideEventInfoSharingPresenter(kickcityApplicationProvider.get(), vkModelProvider.get(), facebookModelProvider.get(), userModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<SocialFriendsPresenter> create(
      SocialFriendsFragment.SocialFriendsFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider,
      Provider<UserModel> userModelProvider) {
    return new SocialFriendsFragment_SocialFriendsFragmentModule_ProvideEventInfoSharingPresenterFactory(module, kickcityApplicationProvider, vkModelProvider, facebookModelProvider, userModelProvider);
  }
}
