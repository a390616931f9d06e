/*
 * Dagger Factory that builds the presenter on each get call. It takes one value from each of the
 * four providers and passes them to the module's provide method. A null result from the module is
 * rejected with an exception carrying the given message. create is a static shortcut for the
 * constructor.
 */
package com.elsalin.kickcity.ui.people.going.me;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.base.models.events.EventsModel;
import com.elsalin.kickcity.base.models.events.TicketsModel;
import com.elsalin.kickcity.ui.people.going.me.PeopleGoingToMeFragment.PeopleGoingToMeFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PeopleGoingToMeFragment_PeopleGoingToMeFragmentModule_ProvidePeopleGoingToMePresenterFactory
    implements Factory<PeopleGoingToMePresenter> {
  /**
   * This module instance holds the provide method that get calls.
   */
  private final PeopleGoingToMeFragmentModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<EventsModel> eventsModelProvider;
  private final Provider<TicketsModel> ticketsModelProvider;
  private final Provider<UserModel> userModelProvider;

  public PeopleGoingToMeFragment_PeopleGoingToMeFragmentModule_ProvidePeopleGoingToMePresenterFactory(
      PeopleGoingToMeFragmentModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<EventsModel> eventsModelProvider,
      Provider<TicketsModel> ticketsModelProvider,
      Provider<UserModel> userModelProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later inside get.
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert eventsModelProvider != null;
    this.eventsModelProvider = eventsModelProvider;
    assert ticketsModelProvider != null;
    this.ticketsModelProvider = ticketsModelProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public PeopleGoingToMePresenter get() {
    // The provider values are passed in the order of the module method's parameters: application,
    // events model, tickets model, user model.
    return Preconditions.checkNotNull(
        module.providePeopleGoingToMePresenter(
            kickcityApplicationProvider.get(),
            eventsModelProvider.get(),
            ticketsModelProvider.get(),
            userModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the interface type, so callers depend only on Factory.
   */
  public static Factory<PeopleGoingToMePresenter>
      create(
          PeopleGoingToMeFragmentModule module,
          Provider<KickcityApplication> kickcityApplicationProvider,
          Provider<EventsModel> eventsModelProvider,
          Provider<TicketsModel> ticketsModelProvider,
          Provider<UserModel> userModelProvider) {
    return new PeopleGoingToMeFragment_PeopleGoingToMeFragmentModule_ProvidePeopleGoingToMePresenterFactory(
        module,
        kickcityApplicationProvider,
        eventsModelProvider,
        ticketsModelProvider,
        userModelProvider);
  }
}
