/*
 * Writes a FullscreenBottomPanelPresenter from its provider into the presenter field of a
 * FullscreenBottomPanel. The provider is kept from construction, and each injectMembers call
 * fetches a value anew. Injecting the same panel twice therefore replaces its presenter with
 * whatever the provider returns the second time.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.bottom_panel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenBottomPanel_MembersInjector implements MembersInjector<FullscreenBottomPanel> {
  private final Provider<FullscreenBottomPanelPresenter> presenterProvider;

  public FullscreenBottomPanel_MembersInjector(
      Provider<FullscreenBottomPanelPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FullscreenBottomPanel> create(
      Provider<FullscreenBottomPanelPresenter> presenterProvider) {
    return new FullscreenBottomPanel_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FullscreenBottomPanel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
