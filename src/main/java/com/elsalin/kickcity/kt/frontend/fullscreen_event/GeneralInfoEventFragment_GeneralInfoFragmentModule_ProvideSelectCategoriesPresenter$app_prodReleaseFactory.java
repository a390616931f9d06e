/*
 * Supplies an EventInfoPresenter to the dependency graph by calling the module's
 * provideSelectCategoriesPresenter$app_prodRelease with a KickcityApplication and a TicketsModel
 * taken from their providers. create builds the factory from the module and the two providers.
 * Nothing is cached, so every get call asks both providers and the module again.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.events.TicketsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeneralInfoEventFragment_GeneralInfoFragmentModule_ProvideSelectCategoriesPresenter$app_prodReleaseFactory implements Factory<EventInfoPresenter> {
  private final GeneralInfoEventFragment.GeneralInfoFragmentModule module;

  private final Provider<KickcityApplication> kickcityApplicationProvider;

  private final Provider<TicketsModel> ticketsModelProvider;

  public GeneralInfoEventFragment_GeneralInfoFragmentModule_ProvideSelectCategoriesPresenter$app_prodReleaseFactory(GeneralInfoEventFragment.GeneralInfoFragmentModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<TicketsModel> ticketsModelProvider) {  
    // These asserts run only when assertions are enabled, so otherwise a null argument is not
    // caught here and shows up as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert ticketsModelProvider != null;
    this.ticketsModelProvider = ticketsModelProvider;
  }

  @Override
  public EventInfoPresenter get() {  
    // checkNotNull throws with this message if the module method returns null, so callers never
    // receive a null presenter.
    return Preconditions.checkNotNull(
        module.provideSelectCategoriesPresenter$app_prodRelease(kickcityApplicationProvider.get(), ticketsModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventInfoPresenter> create(GeneralInfoEventFragment.GeneralInfoFragmentModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<TicketsModel> ticketsModelProvider) {  
    return new GeneralInfoEventFragment_GeneralInfoFragmentModule_ProvideSelectCategoriesPresenter$app_prodReleaseFactory(module, kickcityApplicationProvider, ticketsModelProvider);
  }
}
