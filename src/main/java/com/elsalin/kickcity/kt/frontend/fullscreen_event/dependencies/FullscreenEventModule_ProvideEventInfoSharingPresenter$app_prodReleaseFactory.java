/*
 * Produces an EventInfoSharingPresenter on each get call from the application, VK model, Facebook
 * model and user model providers, handing them to
 * FullscreenEventModule.provideEventInfoSharingPresenter$app_prodRelease. Construction, through
 * create or directly, stores the module and the four providers, and get is the only place they are
 * read. The result type is the one EventInfoActivity_MembersInjector writes into
 * socialSharingPresenter.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel;
import com.elsalin.kickcity.kt.backend.models.social.VkModel;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.EventInfoSharingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenEventModule_ProvideEventInfoSharingPresenter$app_prodReleaseFactory
    implements Factory<EventInfoSharingPresenter> {
  private final FullscreenEventModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<VkModel> vkModelProvider;
  private final Provider<FacebookModel> facebookModelProvider;
  private final Provider<UserModel> userModelProvider;

  public FullscreenEventModule_ProvideEventInfoSharingPresenter$app_prodReleaseFactory(
      FullscreenEventModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider,
      Provider<UserModel> userModelProvider) {
    // The asserts run only with assertions enabled, so null arguments can be accepted silently
    // here.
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
  public EventInfoSharingPresenter get() {
    // Arguments are evaluated left to right, so the application provider is queried first and the
    // user model provider last. If the module returns null, checkNotNull throws with this message
    // and no presenter is returned.
    return Preconditions.checkNotNull(
        module.provideEventInfoSharingPresenter$app_prodRelease(
            kickcityApplicationProvider.get(),
            vkModelProvider.get(),
            facebookModelProvider.get(),
            userModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create returns the Factory interface type, so callers depend only on get.
   */
  public static Factory<EventInfoSharingPresenter> create(
      FullscreenEventModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<VkModel> vkModelProvider,
      Provider<FacebookModel> facebookModelProvider,
      Provider<UserModel> userModelProvider) {
    return new FullscreenEventModule_ProvideEventInfoSharingPresenter$app_prodReleaseFactory(
        module,
        kickcityApplicationProvider,
        vkModelProvider,
        facebookModelProvider,
        userModelProvider);
  }
}
