/*
 * Dagger members injector that fills InitialLoginFragment's presenter field from a stored
 * provider. injectMembers rejects a null fragment and then assigns whatever the provider returns.
 */
package com.elsalin.kickcity.kt.frontend.auth.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialLoginFragment_MembersInjector
    implements MembersInjector<InitialLoginFragment> {
  private final Provider<InitialLoginPresenter> presenterProvider;

  public InitialLoginFragment_MembersInjector(Provider<InitialLoginPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InitialLoginFragment> create(
      Provider<InitialLoginPresenter> presenterProvider) {  
    return new InitialLoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InitialLoginFragment instance) {  
    // A null instance fails here with a clear message, not with a bare NullPointerException on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
