/*
 * Fills the presenter field of an already constructed PhotosFragment from a Provider, so the
 * fragment receives its presenter after creation rather than through its constructor.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotosFragment_MembersInjector implements MembersInjector<PhotosFragment> {
  private final Provider<PhotosPresenter> presenterProvider;

  public PhotosFragment_MembersInjector(Provider<PhotosPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotosFragment> create(Provider<PhotosPresenter> presenterProvider) {
    return new PhotosFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhotosFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider is asked again on every injection, so whether fragments share one presenter
    // depends on the Provider given to create.
    instance.presenter = presenterProvider.get();
  }
}
