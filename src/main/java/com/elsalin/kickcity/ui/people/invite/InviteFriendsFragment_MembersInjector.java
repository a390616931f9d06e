/*
 * Injects an InviteFriendsFragment's presenter field from the given provider, and refuses a null
 * fragment. InviteFriendsComponent.inject ends up filling the field this way.
 */
package com.elsalin.kickcity.ui.people.invite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendsFragment_MembersInjector implements MembersInjector<InviteFriendsFragment> {

  private final Provider<InviteFriendsPresenter> presenterProvider;

  public InviteFriendsFragment_MembersInjector(Provider<InviteFriendsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteFriendsFragment> create(Provider<InviteFriendsPresenter> presenterProvider) {  
      return new InviteFriendsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteFriendsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so each injected fragment gets whatever presenter
    // the provider returns at that moment.
    instance.presenter = presenterProvider.get();
  }
}
