/*
 * Builds an EventsModel for Dagger's dependency graph from the two providers held since
 * construction. Each get() pulls one application and one ApiDbClient from those providers and
 * passes them to the constructor. The static create method is a shortcut for the constructor.
 */
package com.elsalin.kickcity.base.models.events;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.api.clients.db.ApiDbClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsModel_Factory implements Factory<EventsModel> {
    private final Provider<KickcityApplication> kickcityApplicationProvider;

    private final Provider<ApiDbClient> apiDbClientProvider;

    public EventsModel_Factory(
            Provider<KickcityApplication> kickcityApplicationProvider,
            Provider<ApiDbClient> apiDbClientProvider) {
        // These checks are Java asserts, so they run only when assertions are enabled; otherwise a
        // null provider shows up later as a NullPointerException inside get().
        assert kickcityApplicationProvider != null;
        this.kickcityApplicationProvider = kickcityApplicationProvider;
        assert apiDbClientProvider != null;
        this.apiDbClientProvider = apiDbClientProvider;
    }

    @Override
    public EventsModel get() {
        // Nothing is cached: each call constructs a new EventsModel and asks both providers again,
        // so any sharing depends on the providers themselves.
        return new EventsModel(
                kickcityApplicationProvider.get(), apiDbClientProvider.get());
    }

    public static Factory<EventsModel> create(
            Provider<KickcityApplication> kickcityApplicationProvider,
            Provider<ApiDbClient> apiDbClientProvider) {
        return new EventsModel_Factory(kickcityApplicationProvider, apiDbClientProvider);
    }
}
