/*
 * Dagger factory for FindEventsFragment's presenter. On each get it fetches the application from
 * its provider, passes it to FindEventsModule.provideFindEventsPresenter and rejects a null
 * result. The module and the provider are fixed at construction, and create is a static shortcut
 * for the constructor.
 */
package com.elsalin.kickcity.ui.find;

import com.elsalin.kickcity.application.KickcityApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindEventsFragment_FindEventsModule_ProvideFindEventsPresenterFactory implements Factory<FindEventsPresenter> {
  private final FindEventsFragment.FindEventsModule module;

  private final Provider<KickcityApplication> kickcityApplicationProvider;

  public FindEventsFragment_FindEventsModule_ProvideFindEventsPresenterFactory(FindEventsFragment.FindEventsModule module, Provider<KickcityApplication> kickcityApplicationProvider) {  
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
  }

  @Override
  public FindEventsPresenter get() {  
    // A null result from the provides method throws NullPointerException with this message instead
    // of injecting null.
    return Preconditions.checkNotNull(
        module.provideFindEventsPresenter(kickcityApplicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindEventsPresenter> create(FindEventsFragment.FindEventsModule module, Provider<KickcityApplication> kickcityApplicationProvider) {  
    return new FindEventsFragment_FindEventsModule_ProvideFindEventsPresenterFactory(module, kickcityApplicationProvider);
  }
}
