/*
 * Injects a NotificationRequestsFragment with a NotificationRequestPresenter and a
 * NotificationCommonPresenter taken from two providers. The common presenter comes from its own
 * provider, separate from the request presenter's.
 */
package com.elsalin.kickcity.kt.frontend.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationRequestsFragment_MembersInjector implements MembersInjector<NotificationRequestsFragment> {
  private final Provider<NotificationRequestPresenter> _presenterProvider;
  private final Provider<NotificationCommonPresenter> commonPresenterProvider;

  /**
   * With assertions disabled, null providers are accepted here and only fail when injectMembers
   * calls get on them.
   */
  public NotificationRequestsFragment_MembersInjector(Provider<NotificationRequestPresenter> _presenterProvider, Provider<NotificationCommonPresenter> commonPresenterProvider) {  
    assert _presenterProvider != null;
    this._presenterProvider = _presenterProvider;
    assert commonPresenterProvider != null;
    this.commonPresenterProvider = commonPresenterProvider;
  }

  public static MembersInjector<NotificationRequestsFragment> create(Provider<NotificationRequestPresenter> _presenterProvider, Provider<NotificationCommonPresenter> commonPresenterProvider) {  
    return new NotificationRequestsFragment_MembersInjector(_presenterProvider, commonPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationRequestsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The request presenter is fetched and assigned first. A failure there leaves commonPresenter
    // untouched for this call.
    instance._presenter = _presenterProvider.get();
    instance.commonPresenter = commonPresenterProvider.get();
  }
}
