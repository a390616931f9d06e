/*
 * Dagger members injector for SideBarFragment: injectMembers fills the fragment's package-visible
 * presenter field from the given provider, and throws NullPointerException for a null fragment.
 */
package com.elsalin.kickcity.ui.sidebar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SideBarFragment_MembersInjector implements MembersInjector<SideBarFragment> {
  private final Provider<SidebarPresenter> presenterProvider;

  public SideBarFragment_MembersInjector(Provider<SidebarPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SideBarFragment> create(Provider<SidebarPresenter> presenterProvider) {  
      return new SideBarFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SideBarFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }
}
