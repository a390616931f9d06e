/*
 * Dagger factory for SidebarPresenter. Each get() builds a new presenter from the
 * KickcityApplication and UserModel its providers return at that moment, then runs the members
 * injector on it before returning it. The constructor and create only store the three
 * dependencies, and the asserts check them for null only when Java assertions are enabled.
 */
package com.elsalin.kickcity.ui.sidebar;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SidebarPresenter_Factory implements Factory<SidebarPresenter> {
  private final MembersInjector<SidebarPresenter> sidebarPresenterMembersInjector;

  private final Provider<KickcityApplication> kickcityApplicationProvider;

  private final Provider<UserModel> userModelProvider;

  public SidebarPresenter_Factory(MembersInjector<SidebarPresenter> sidebarPresenterMembersInjector, Provider<KickcityApplication> kickcityApplicationProvider, Provider<UserModel> userModelProvider) {  
    assert sidebarPresenterMembersInjector != null;
    this.sidebarPresenterMembersInjector = sidebarPresenterMembersInjector;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public SidebarPresenter get() {  
    // The presenter is constructed first, so its constructor arguments are in place before
    // sidebarPresenterMembersInjector does any field injection.
    return MembersInjectors.injectMembers(sidebarPresenterMembersInjector, new SidebarPresenter(kickcityApplicationProvider.get(), userModelProvider.get()));
  }

  public static Factory<SidebarPresenter> create(MembersInjector<SidebarPresenter> sidebarPresenterMembersInjector, Provider<KickcityApplication> kickcityApplicationProvider, Provider<UserModel> userModelProvider) {  
      return new SidebarPresenter_Factory(sidebarPresenterMembersInjector, kickcityApplicationProvider, userModelProvider);
  }
}
