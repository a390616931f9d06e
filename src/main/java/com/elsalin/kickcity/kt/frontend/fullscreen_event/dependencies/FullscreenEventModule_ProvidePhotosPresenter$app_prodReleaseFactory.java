/*
 * Creates a PhotosPresenter on each get call by handing the application, a FileUploadModel and an
 * RxPaparazzoModel from their providers to
 * FullscreenEventModule.providePhotosPresenter$app_prodRelease. The module and three providers are
 * captured at construction, which create wraps, and are read only inside get. Unlike the comments
 * and single-photo factories here, it takes no UserModel.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.FileUploadModel;
import com.elsalin.kickcity.kt.backend.models.RxPaparazzoModel;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.photos.PhotosPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenEventModule_ProvidePhotosPresenter$app_prodReleaseFactory
    implements Factory<PhotosPresenter> {
  private final FullscreenEventModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  /**
   * This provider supplies FileUploadModel, and get passes its value to the module method as the
   * second argument.
   */
  private final Provider<FileUploadModel> uploadModelProvider;
  private final Provider<RxPaparazzoModel> rxPaparazzoModelProvider;

  public FullscreenEventModule_ProvidePhotosPresenter$app_prodReleaseFactory(
      FullscreenEventModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<FileUploadModel> uploadModelProvider,
      Provider<RxPaparazzoModel> rxPaparazzoModelProvider) {
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert uploadModelProvider != null;
    this.uploadModelProvider = uploadModelProvider;
    assert rxPaparazzoModelProvider != null;
    this.rxPaparazzoModelProvider = rxPaparazzoModelProvider;
  }

  @Override
  public PhotosPresenter get() {
    // Providers are queried left to right on every call. A null presenter from the module is
    // rejected with this message, so callers of get never see null.
    return Preconditions.checkNotNull(
        module.providePhotosPresenter$app_prodRelease(
            kickcityApplicationProvider.get(),
            uploadModelProvider.get(),
            rxPaparazzoModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotosPresenter> create(
      FullscreenEventModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<FileUploadModel> uploadModelProvider,
      Provider<RxPaparazzoModel> rxPaparazzoModelProvider) {
    return new FullscreenEventModule_ProvidePhotosPresenter$app_prodReleaseFactory(
        module, kickcityApplicationProvider, uploadModelProvider, rxPaparazzoModelProvider);
  }
}
