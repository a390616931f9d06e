/*
 * Builds a TicketListPresenter for Dagger by passing the current KickcityApplication and
 * PaperModel from their providers to TicketListFragmentModule.provideTicketListPresenter. Every
 * get call asks the module again, so any caching is up to the module or the surrounding scope.
 */
package com.elsalin.kickcity.kt.frontend.my_tickets;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.kt.backend.entities.PaperModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketListFragmentModule_ProvideTicketListPresenterFactory implements Factory<TicketListPresenter> {
  private final TicketListFragmentModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<PaperModel> paperModelProvider;

  /**
   * The asserts run only when JVM assertions are enabled. Otherwise a null argument is stored and
   * fails later, when get dereferences it.
   */
  public TicketListFragmentModule_ProvideTicketListPresenterFactory(TicketListFragmentModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<PaperModel> paperModelProvider) {  
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert paperModelProvider != null;
    this.paperModelProvider = paperModelProvider;
  }

  @Override
  public TicketListPresenter get() {
    // The application provider is queried before the paper model provider. A null result from the
    // module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTicketListPresenter(kickcityApplicationProvider.get(), paperModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory on every call and keeps nothing between calls.
   */
  public static Factory<TicketListPresenter> create(TicketListFragmentModule module, Provider<KickcityApplication> kickcityApplicationProvider, Provider<PaperModel> paperModelProvider) {  
    return new TicketListFragmentModule_ProvideTicketListPresenterFactory(module, kickcityApplicationProvider, paperModelProvider);
  }
}
