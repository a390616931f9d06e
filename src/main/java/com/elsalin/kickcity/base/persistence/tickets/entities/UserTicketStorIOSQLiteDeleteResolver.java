/*
 * Maps a UserTicket to a delete of the single user_ticket row whose _id equals its id, leaving
 * other tickets of the same event or user untouched.
 */
package com.elsalin.kickcity.base.persistence.tickets.entities;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class UserTicketStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<UserTicket> {

    @Override
    @NonNull
    public DeleteQuery mapToDeleteQuery(@NonNull UserTicket object) {
        return DeleteQuery.builder()
                .table("user_ticket")
                .where("_id = ?")
                .whereArgs(object.id)
                .build();
    }
}
