/*
 * Creates an EventInfoActivityPresenter on each get call. It pulls the application, events model,
 * user model, tickets model and singleton feed model from their providers and passes them to
 * FullscreenEventModule.provideEventInfoActivityPresenter$app_prodRelease. The module and five
 * providers are set once in the constructor, which create wraps. The result type matches the
 * presenter provider that EventInfoActivity_MembersInjector reads.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.dependencies;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.models.UserModel;
import com.elsalin.kickcity.base.models.events.EventsModel;
import com.elsalin.kickcity.base.models.events.TicketsModel;
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivityPresenter;
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.SingletonFeedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenEventModule_ProvideEventInfoActivityPresenter$app_prodReleaseFactory
    implements Factory<EventInfoActivityPresenter> {
  private final FullscreenEventModule module;
  private final Provider<KickcityApplication> kickcityApplicationProvider;
  private final Provider<EventsModel> eventsModelProvider;
  private final Provider<UserModel> userModelProvider;
  private final Provider<TicketsModel> ticketsModelProvider;
  private final Provider<SingletonFeedModel> singletonFeedModelProvider;

  public FullscreenEventModule_ProvideEventInfoActivityPresenter$app_prodReleaseFactory(
      FullscreenEventModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<EventsModel> eventsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<TicketsModel> ticketsModelProvider,
      Provider<SingletonFeedModel> singletonFeedModelProvider) {
    // Each assert guards one argument, but only when assertions are enabled. Without them a null
    // is stored and surfaces as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert kickcityApplicationProvider != null;
    this.kickcityApplicationProvider = kickcityApplicationProvider;
    assert eventsModelProvider != null;
    this.eventsModelProvider = eventsModelProvider;
    assert userModelProvider != null;
    this.userModelProvider = userModelProvider;
    assert ticketsModelProvider != null;
    this.ticketsModelProvider = ticketsModelProvider;
    assert singletonFeedModelProvider != null;
    this.singletonFeedModelProvider = singletonFeedModelProvider;
  }

  @Override
  public EventInfoActivityPresenter get() {
    // The five providers are read in argument order on every call, so each presenter gets whatever
    // each provider returns at that moment. A null return from the module method fails here with
    // the quoted message instead of reaching the injector.
    return Preconditions.checkNotNull(
        module.provideEventInfoActivityPresenter$app_prodRelease(
            kickcityApplicationProvider.get(),
            eventsModelProvider.get(),
            userModelProvider.get(),
            ticketsModelProvider.get(),
            singletonFeedModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only forwards to the constructor in the same argument order. Every provider has a
   * distinct type, so two of them cannot be swapped by mistake.
   */
  public static Factory<EventInfoActivityPresenter> create(
      FullscreenEventModule module,
      Provider<KickcityApplication> kickcityApplicationProvider,
      Provider<EventsModel> eventsModelProvider,
      Provider<UserModel> userModelProvider,
      Provider<TicketsModel> ticketsModelProvider,
      Provider<SingletonFeedModel> singletonFeedModelProvider) {
    return new FullscreenEventModule_ProvideEventInfoActivityPresenter$app_prodReleaseFactory(
        module,
        kickcityApplicationProvider,
        eventsModelProvider,
        userModelProvider,
        ticketsModelProvider,
        singletonFeedModelProvider);
  }
}
