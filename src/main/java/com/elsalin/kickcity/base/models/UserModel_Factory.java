/*
 * Dagger factory for UserModel that keeps providers for the application and FileUploadModel and
 * constructs a new UserModel from them on every get call.
 */
package com.elsalin.kickcity.base.models;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  private final Provider<KickcityApplication> kickcityApplicationProvider;

  private final Provider<FileUploadModel> fileUploadModelProvider;

  public UserModel_Factory(
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<FileUploadModel> fileUploadModelProvider) {
    // Assertions are off unless enabled for the runtime, so a null provider may get past here and
    // only fail when get calls it.
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert fileUploadModelProvider != null;
    this.fileUploadModelProvider = fileUploadModelProvider;
  }

  @Override
  public UserModel get() {
    return new UserModel(kickcityApplicationProvider.get(), fileUploadModelProvider.get());
  }

  /**
   * Static entry point matching the constructor.
   */
  public static Factory<UserModel> create(
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<FileUploadModel> fileUploadModelProvider) {
    return new UserModel_Factory(kickcityApplicationProvider, fileUploadModelProvider);
  }
}
