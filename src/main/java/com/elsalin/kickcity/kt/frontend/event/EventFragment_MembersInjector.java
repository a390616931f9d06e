/*
 * Sets an EventFragment's presenter field from a Provider of EventPresenter. The provider is
 * stored once, and each injectMembers call asks it again.
 */
package com.elsalin.kickcity.kt.frontend.event;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  private final Provider<EventPresenter> presenterProvider;

  public EventFragment_MembersInjector(
      Provider<EventPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventFragment> create(
      Provider<EventPresenter> presenterProvider) {  
      return new EventFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
