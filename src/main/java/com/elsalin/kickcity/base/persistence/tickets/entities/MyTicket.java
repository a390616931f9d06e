/*
 * Holds one my_ticket row as a plain value object whose package-private fields the put, get and
 * delete resolvers in this package read and write directly. Its equals and hashCode let
 * synchronizeDB tell whether a downloaded ticket differs from the stored one.
 */
package com.elsalin.kickcity.base.persistence.tickets.entities;

import com.elsalin.kickcity.base.persistence.PersistentEntity;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class MyTicket implements PersistentEntity {

    String eventId;
    String privateKey;
    String eventTitle;
    String eventLocation;
    long startDate;
    long endDate;

    String coverId;

    /**
     * Row id from _id; it stays null until it is read from a row or copied from a stored ticket
     * during synchronisation.
     */
    Long id;

    /**
     * Builds a delete with no where clause, so running it clears the whole my_ticket table.
     */
    public static DeleteQuery deleteAll() {
        return DeleteQuery.builder()
                .table("my_ticket")
                .build();
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Compares every field except id, so a stored ticket and a downloaded ticket with the same
     * content count as equal whatever their ids. eventId, privateKey and eventTitle must be
     * non-null here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyTicket myTicket = (MyTicket) o;

        if (startDate != myTicket.startDate) return false;
        if (endDate != myTicket.endDate) return false;
        if (!eventId.equals(myTicket.eventId)) return false;
        if (!privateKey.equals(myTicket.privateKey)) return false;
        if (!eventTitle.equals(myTicket.eventTitle)) return false;
        if (eventLocation != null ? !eventLocation.equals(myTicket.eventLocation) : myTicket.eventLocation != null)
            return false;
        return coverId != null ? coverId.equals(myTicket.coverId) : myTicket.coverId == null;
    }

    @Override
    public int hashCode() {
        int result = eventId.hashCode();
        result = 31 * result + privateKey.hashCode();
        result = 31 * result + eventTitle.hashCode();
        result = 31 * result + (eventLocation != null ? eventLocation.hashCode() : 0);
        result = 31 * result + (coverId != null ? coverId.hashCode() : 0);
        result = 31 * result + (int) (startDate ^ (startDate >>> 32));
        result = 31 * result + (int) (endDate ^ (endDate >>> 32));
        return result;
    }
}
