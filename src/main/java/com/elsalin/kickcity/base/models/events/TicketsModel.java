/*
 * Keeps event tickets in a local StorIO SQLite database and reconciles them with the server
 * through EventsModel. Reads go through getUsersTickets, which first pushes pending check-ins with
 * upsyncIfNeeded, then downloads attendee keys and merges them with stored rows through
 * PersistenceUtils. Checking in with uploadTicket marks the user at the event online. If that
 * fails with an error other than KickcityException, the ticket is stored as used with needSync
 * set, and a later upsyncIfNeeded or uploadChanges retries those rows. The needSync flag on stored
 * UserTicket rows is the state that links these paths.
 */
package com.elsalin.kickcity.base.models.events;

import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.base.entities.exceptions.tickets.NoSuchTicketException;
import com.elsalin.kickcity.base.entities.exceptions.tickets.TicketIsUsedException;
import com.elsalin.kickcity.base.persistence.PersistenceUtils;
import com.elsalin.kickcity.base.persistence.tickets.entities.MyTicket;
import com.elsalin.kickcity.base.persistence.tickets.entities.UserTicket;
import com.elsalin.kickcity.kt.backend.utils.ListUtils;
import com.elsalin.kickcity.kt.backend.utils.StringUtils;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Completable;
import rx.Observable;
import rx.Single;

import solid.collections.SolidList;
import solid.collectors.ToSolidList;

public class TicketsModel {
    private final KickcityApplication application;
    private final StorIOSQLite ticketsDatabase;
    private final EventsModel eventsModel;

    @Inject
    public TicketsModel(KickcityApplication application,
                        @Named("tickets") StorIOSQLite ticketsDatabase,
                        EventsModel eventsModel) {
        this.application = application;
        this.ticketsDatabase = ticketsDatabase;
        this.eventsModel = eventsModel;
    }

    /**
     * The download starts only after pending local check-ins are pushed by upsyncIfNeeded, so it
     * already holds them. Tickets are keyed as "eventId;userId", and the filter passes only tickets
     * without pending sync.
     */
    public Single<SolidList<UserTicket>> getUsersTickets(String eventId) {
        return PersistenceUtils.getObjects(upsyncIfNeeded().andThen(downloadUsersTickets(eventId)),
                loadUsersTickets(eventId), ticketsDatabase, ticket -> ticket.getEventId() + ";" + ticket.getUserId(),
                ticket -> !ticket.isNeedSync());
    }

    /**
     * The ticket is looked up locally by private key first, so an unknown key fails with
     * NoSuchTicketException before any network call.
     */
    public Observable<UserTicket> uploadTicket(String privateKey) {
        return getUserTicketByPrivateKey(privateKey).flatMapObservable(ticket -> uploadTicket(ticket));
    }

    public Observable<UserTicket> uploadTicket(UserTicket ticket) {
        // A ticket already marked used is rejected at once, and nothing is written.
        if (ticket.isUsed()) {
            return Observable.error(new TicketIsUsedException());
        }

        return eventsModel.markUserAtEvent(ticket.getUserId(), ticket.getEventId(), ticket.getPrivateKey())
                .flatMapObservable(mark -> {
                    // Online path: the ticket is saved as used, and then the concatenated upsync
                    // pushes any other pending check-ins. The stream emits the saved ticket once
                    // and completes only after that upsync finishes.
                    ticket.setUsed(true);
                    return putUserTicket(ticket).toObservable()
                            .concatWith(upsyncIfNeeded().toObservable());
                }).onErrorResumeNext(error -> {
                    // A KickcityException is passed on unchanged, so these failures leave the
                    // stored ticket as it was.
                    if (error instanceof KickcityException) {
                        return Observable.error(error);
                    }

                    // Any other error is treated as offline. The check-in is recorded locally with
                    // needSync set so upsyncIfNeeded can retry it, and the caller still receives
                    // the ticket.
                    ticket.setUsed(true);
                    ticket.setNeedSync(true);
                    return putUserTicket(ticket).toObservable();
                });
    }

    public Completable upsyncIfNeeded() {
        // Counts pending rows first, so the list query and all network calls are skipped when the
        // count is 0.
        return ticketsDatabase.get().numberOfResults()
                .withQuery(UserTicket.ticketsNeedSync()).prepare().asRxSingle()
                .flatMapCompletable(count -> count > 0 ? uploadChanges() : Completable.complete());
    }

    public Completable uploadChanges() {
        // Each pending ticket is marked separately, and a failed mark is swallowed by the empty
        // fallback. That ticket is then left out of the list and keeps needSync set in the
        // database for a later retry. Example: with 3 pending rows and 1 failing mark, only 2 rows
        // are rewritten with the flag cleared.
        return ticketsDatabase.get().listOfObjects(UserTicket.class).withQuery(UserTicket.ticketsNeedSync()).prepare()
                .asRxSingle().flatMapObservable(Observable::from).flatMap(ticket ->
                        eventsModel.markUserAtEvent(ticket.getUserId(), ticket.getEventId(), ticket.getPrivateKey())
                                .map(mark -> {
                                    ticket.setNeedSync(false);
                                    return ticket;
                                }).toObservable().onErrorResumeNext(Observable.empty()))
                .toList().toSingle().flatMapCompletable(this::putUserTickets);
    }

    public Completable dropTicketsTables() {
        // The UserTicket delete starts only after the MyTicket delete completes, so an error in
        // the first delete skips the second.
        return ticketsDatabase.delete().byQuery(MyTicket.deleteAll()).prepare().asRxCompletable()
                .andThen(ticketsDatabase.delete().byQuery(UserTicket.deleteAll()).prepare()
                        .asRxCompletable());
    }

    private Single<SolidList<UserTicket>> loadUsersTickets(String eventId) {
        return ticketsDatabase.get().listOfObjects(UserTicket.class)
                .withQuery(UserTicket.selectByEventId(eventId)).prepare().asRxSingle()
                .map(ListUtils::asSolidList);
    }

    private Single<SolidList<UserTicket>> downloadUsersTickets(String eventId) {
        // Attendees with a null user are dropped. Each remaining attendee becomes a UserTicket
        // whose name is resolved by StringUtils.getUsername with the application.
        return eventsModel.getPrivateKeysForEvent(eventId).map(list ->
                SolidList.stream(list).filter(attendee -> attendee.getUser() != null)
                        .map(attendee -> {
                            String username = StringUtils.getUsername(application, attendee.getUser());
                            return new UserTicket(attendee, username);
                        }).collect(ToSolidList.toSolidList()));
    }

    private Single<UserTicket> getUserTicketByPrivateKey(String privateKey) {
        // A missing row arrives as a null object, which is turned into NoSuchTicketException, so
        // downstream code only ever receives a real ticket.
        return ticketsDatabase.get().object(UserTicket.class)
                .withQuery(UserTicket.selectByPrivateKey(privateKey)).prepare()
                .asRxSingle().flatMap(ticket ->
                        ticket == null ? Single.error(new NoSuchTicketException()) : Single.just(ticket));
    }

    private Single<UserTicket> putUserTicket(UserTicket ticket) {
        // Emits the same ticket instance after the write completes, so callers can chain on the
        // saved value.
        return ticketsDatabase.put().object(ticket).prepare()
                .asRxCompletable().andThen(Single.just(ticket));
    }

    /**
     * Writes the whole list in one put. uploadChanges uses it to store the tickets whose marks
     * succeeded.
     */
    final Completable putUserTickets(List<UserTicket> tickets) {
        return ticketsDatabase.put().objects(tickets).prepare().asRxCompletable();
    }
}
