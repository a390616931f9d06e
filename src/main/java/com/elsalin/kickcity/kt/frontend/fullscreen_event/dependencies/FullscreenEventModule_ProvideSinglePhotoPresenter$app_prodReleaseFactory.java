/*
 * Returns a SinglePhotoPresenter for each get call by passing the application and the user model
 * from their providers to FullscreenEventModule.provideSinglePhotoPresenter$app_prodRelease. Its
 * inputs match the comments presenter factory: a module plus two providers, stored at construction
 * through create or the constructor.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.SinglePhotoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenEventModule_ProvideSinglePhotoPresenter$app_prodReleaseFactory
    implements Factory<SinglePhotoPresenter> {
  private final FullscreenEventModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<UserModel> userModelProvider;

  public FullscreenEventModule_ProvideSinglePhotoPresenter$app_prodReleaseFactory(
      FullscreenEventModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<UserModel> userModelProvider) {
    // These asserts guard against null arguments only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public SinglePhotoPresenter get() {
    // Both providers are queried anew on each call, in argument order. The module's result goes
    // through checkNotNull, which throws with this message if it is null.
    return Preconditions.checkNotNull(
        module.provideSinglePhotoPresenter$app_prodRelease(
            kickcityApplicationProvider.get(), userModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SinglePhotoPresenter> create(
      FullscreenEventModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<UserModel> userModelProvider) {
    return new FullscreenEventModule_ProvideSinglePhotoPresenter$app_prodReleaseFactory(
        module, kickcityApplicationProvider, userModelProvider);
  }
}
