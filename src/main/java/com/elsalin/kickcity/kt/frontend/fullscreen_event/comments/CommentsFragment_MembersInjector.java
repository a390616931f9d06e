/*
 * Sets CommentsFragment's presenter field from a CommentsPresenter provider held since
 * construction. injectMembers rejects a null fragment with a NullPointerException before touching
 * the provider. Each call obtains a fresh value from get, so repeated injection overwrites the
 * earlier presenter.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.comments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<CommentsPresenter> presenterProvider;

  public CommentsFragment_MembersInjector(Provider<CommentsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentsFragment> create(
      Provider<CommentsPresenter> presenterProvider) {
    return new CommentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
