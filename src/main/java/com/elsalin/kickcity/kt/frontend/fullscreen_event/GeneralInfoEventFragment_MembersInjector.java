/*
 * Fills GeneralInfoEventFragment's eventInfoPresenter field from a Provider of EventInfoPresenter.
 * create and the constructor both just store the provider, and injectMembers does the assignment.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralInfoEventFragment_MembersInjector implements MembersInjector<GeneralInfoEventFragment> {
  private final Provider<EventInfoPresenter> eventInfoPresenterProvider;

  public GeneralInfoEventFragment_MembersInjector(Provider<EventInfoPresenter> eventInfoPresenterProvider) {  
    assert eventInfoPresenterProvider != null;
    this.eventInfoPresenterProvider = eventInfoPresenterProvider;
  }

  public static MembersInjector<GeneralInfoEventFragment> create(Provider<EventInfoPresenter> eventInfoPresenterProvider) {  
    return new GeneralInfoEventFragment_MembersInjector(eventInfoPresenterProvider);
  }

  @Override
  public void injectMembers(GeneralInfoEventFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting the same fragment twice replaces the
    // presenter with whatever the provider then returns.
    instance.eventInfoPresenter = eventInfoPresenterProvider.get();
  }
}
