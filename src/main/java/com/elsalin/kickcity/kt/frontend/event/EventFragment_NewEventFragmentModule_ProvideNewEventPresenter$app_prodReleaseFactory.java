/*
 * Builds EventPresenter instances as a Factory. It keeps a NewEventFragmentModule and five
 * providers: application, file upload, user, location and RxPaparazzo models. Each get() pulls one
 * value from every provider and passes them to the module's
 * provideNewEventPresenter$app_prodRelease. A null presenter from the module is rejected with
 * NullPointerException.
 */
package com.elsalin.kickcity.kt.frontend.event;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.FileUploadModel;
import com.elsalin.kickcity.base.models.LocationModel;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.kt.backend.models.RxPaparazzoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventFragment_NewEventFragmentModule_ProvideNewEventPresenter$app_prodReleaseFactory implements Factory<EventPresenter> {
  private final EventFragment.NewEventFragmentModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<FileUploadModel> fileUploadModelProvider;
  private final Provider<UserModel> userModelProvider;
  private final Provider<LocationModel> locationModelProvider;
  private final Provider<RxPaparazzoModel> rxPaparazzoModelProvider;

  /**
   * Each dependency is asserted non-null and then stored. The asserts only run when assertions are
   * enabled, so otherwise a null provider fails later, in get().
   */
  public EventFragment_NewEventFragmentModule_ProvideNewEventPresenter$app_prodReleaseFactory(EventFragment.NewEventFragmentModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<FileUploadModel> fileUploadModelProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<RxPaparazzoModel> rxPaparazzoModelProvider) {  
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert fileUploadModelProvider != null;
    this.fileUploadModelProvider = fileUploadModelProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert locationModelProvider != null;
    this.locationModelProvider = locationModelProvider;
    assert rxPaparazzoModelProvider != null;
    this.rxPaparazzoModelProvider = rxPaparazzoModelProvider;
  }

  @Override
  public EventPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideNewEventPresenter$app_prodRelease(kickcityApplicationProvider.get(), fileUploadModelProvider.get(), userModelProvider.get(), locationModelProvider.get(), rxPaparazzoModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the same arguments, in the same order, as the constructor.
   */
  public static Factory<EventPresenter> create(EventFragment.NewEventFragmentModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<FileUploadModel> fileUploadModelProvider, Provider<UserModel> userModelProvider, Provider<LocationModel> locationModelProvider, Provider<RxPaparazzoModel> rxPaparazzoModelProvider) {  
    return new EventFragment_NewEventFragmentModule_ProvideNewEventPresenter$app_prodReleaseFactory(module, kickcityApplicationProvider, fileUploadModelProvider, userModelProvider, locationModelProvider, rxPaparazzoModelProvider);
  }
}
