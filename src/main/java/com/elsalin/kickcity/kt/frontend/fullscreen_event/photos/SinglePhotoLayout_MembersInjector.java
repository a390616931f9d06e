/*
 * Sets the presenter field of an already constructed SinglePhotoLayout from a SinglePhotoPresenter
 * Provider, so the layout gets its presenter after it exists.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinglePhotoLayout_MembersInjector implements MembersInjector<SinglePhotoLayout> {
  private final Provider<SinglePhotoPresenter> presenterProvider;

  public SinglePhotoLayout_MembersInjector(Provider<SinglePhotoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SinglePhotoLayout> create(Provider<SinglePhotoPresenter> presenterProvider) {
    return new SinglePhotoLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SinglePhotoLayout instance) {
    // A null layout is rejected with a message before the Provider is asked, so no presenter is
    // requested for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
