/*
 * Supplies a FullscreenBottomPanelPresenter by calling
 * FullscreenEventModule.provideFullscreenBottomPanelPresenter$app_prodRelease with the application
 * from its provider. Among the factories here it has the fewest inputs: one provider besides the
 * module. Its output type is what FullscreenBottomPanel_MembersInjector writes into the panel's
 * presenter field.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.bottom_panel.FullscreenBottomPanelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenEventModule_ProvideFullscreenBottomPanelPresenter$app_prodReleaseFactory
    implements Factory<FullscreenBottomPanelPresenter> {
  private final FullscreenEventModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;

  public FullscreenEventModule_ProvideFullscreenBottomPanelPresenter$app_prodReleaseFactory(
      FullscreenEventModule module,
      Provider<KickcityApplication> kickcityApplicationProvider) {
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
  }

  @Override
  public FullscreenBottomPanelPresenter get() {
    // The application is fetched anew on every call rather than cached in a field. A null
    // presenter from the module is rejected here with this message.
    return Preconditions.checkNotNull(
        module.provideFullscreenBottomPanelPresenter$app_prodRelease(
            kickcityApplicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FullscreenBottomPanelPresenter> create(
      FullscreenEventModule module,
      Provider<KickcityApplication> kickcityApplicationProvider) {
    return new FullscreenEventModule_ProvideFullscreenBottomPanelPresenter$app_prodReleaseFactory(
        module, kickcityApplicationProvider);
  }
}
