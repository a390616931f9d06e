/*
 * Supplies TicketsModel instances from three providers held since construction. Each get() reads
 * the application, the tickets StorIOSQLite and an EventsModel from those providers, then passes
 * them to the TicketsModel constructor in that order. The static create method only wraps the
 * constructor.
 */
package com.elsalin.kickcity.base.models.events;

import com.elsalin.kickcity.application.KickcityApplication;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsModel_Factory implements Factory<TicketsModel> {
    private final Provider<KickcityApplication> applicationProvider;

    private final Provider<StorIOSQLite> ticketsDatabaseProvider;

    private final Provider<EventsModel> eventsModelProvider;

    public TicketsModel_Factory(
            Provider<KickcityApplication> applicationProvider,
            Provider<StorIOSQLite> ticketsDatabaseProvider,
            Provider<EventsModel> eventsModelProvider) {
        // These asserts run only with assertions enabled, so without them a null provider fails
        // later, inside get().
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert ticketsDatabaseProvider != null;
        this.ticketsDatabaseProvider = ticketsDatabaseProvider;
        assert eventsModelProvider != null;
        this.eventsModelProvider = eventsModelProvider;
    }

    @Override
    public TicketsModel get() {
        // A new TicketsModel is built on every call. Whether the database and EventsModel are
        // shared between instances depends on the providers passed in.
        return new TicketsModel(
                applicationProvider.get(), ticketsDatabaseProvider.get(), eventsModelProvider.get());
    }

    /**
     * Same as the constructor, typed as the Factory interface for callers that need only get().
     */
    public static Factory<TicketsModel> create(
            Provider<KickcityApplication> applicationProvider,
            Provider<StorIOSQLite> ticketsDatabaseProvider,
            Provider<EventsModel> eventsModelProvider) {
        return new TicketsModel_Factory(applicationProvider, ticketsDatabaseProvider, eventsModelProvider);
    }
}
