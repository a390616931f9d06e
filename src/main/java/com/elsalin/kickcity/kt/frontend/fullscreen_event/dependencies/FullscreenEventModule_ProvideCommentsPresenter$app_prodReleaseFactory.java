/*
 * Builds a CommentsPresenter on each get call by passing the application and the user model from
 * their providers to FullscreenEventModule.provideCommentsPresenter$app_prodRelease. The module
 * instance and both providers are fixed at construction, through create or the constructor, and
 * the factory holds no other state. Whether presenters are shared depends on the module method and
 * the providers, not on this class.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.comments.CommentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenEventModule_ProvideCommentsPresenter$app_prodReleaseFactory
    implements Factory<CommentsPresenter> {
  private final FullscreenEventModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<UserModel> userModelProvider;

  public FullscreenEventModule_ProvideCommentsPresenter$app_prodReleaseFactory(
      FullscreenEventModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<UserModel> userModelProvider) {
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public CommentsPresenter get() {
    // checkNotNull turns a null result from the module into a NullPointerException with this
    // message, so get never returns null.
    return Preconditions.checkNotNull(
        module.provideCommentsPresenter$app_prodRelease(
            kickcityApplicationProvider.get(), userModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsPresenter> create(
      FullscreenEventModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<UserModel> userModelProvider) {
    return new FullscreenEventModule_ProvideCommentsPresenter$app_prodReleaseFactory(
        module, kickcityApplicationProvider, userModelProvider);
  }
}
