/*
 * Fills the tracker, presenter and socialSharingPresenter fields of an EventInfoActivity from
 * three providers kept since construction. The injector is made once through create or the
 * constructor, and each injectMembers call asks every provider for a value and writes it straight
 * into the activity's fields. The activity must already exist, and those fields must be reachable
 * from this package.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.activity;

import com.elsalin.kickcity.kt.backend.models.tracking.KCTracker;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.EventInfoSharingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventInfoActivity_MembersInjector implements MembersInjector<EventInfoActivity> {
  private final Provider<KCTracker> trackerProvider;
  private final Provider<EventInfoActivityPresenter> presenterProvider;
  private final Provider<EventInfoSharingPresenter> socialSharingPresenterProvider;

  public EventInfoActivity_MembersInjector(Provider<KCTracker> trackerProvider,
      Provider<EventInfoActivityPresenter> presenterProvider,
      Provider<EventInfoSharingPresenter> socialSharingPresenterProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored and fails later, inside injectMembers.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert socialSharingPresenterProvider != null;
    this.socialSharingPresenterProvider = socialSharingPresenterProvider;
  }

  public static MembersInjector<EventInfoActivity> create(Provider<KCTracker> trackerProvider,
      Provider<EventInfoActivityPresenter> presenterProvider,
      Provider<EventInfoSharingPresenter> socialSharingPresenterProvider) {
    return new EventInfoActivity_MembersInjector(
        trackerProvider, presenterProvider, socialSharingPresenterProvider);
  }

  @Override
  public void injectMembers(EventInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.socialSharingPresenter = socialSharingPresenterProvider.get();
  }
}
