/*
 * Turns a MyTicket into the insert query, update query and column values that StorIOSQLite uses to
 * write a my_ticket row.
 */
package com.elsalin.kickcity.base.persistence.tickets.entities;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class MyTicketStorIOSQLitePutResolver extends DefaultPutResolver<MyTicket> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull MyTicket object) {
        // The insert needs only the table, because the row content comes from mapToContentValues.
        return InsertQuery.builder()
                .table("my_ticket")
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull MyTicket object) {
        // Targets the row by _id, which is why synchronizeDB copies the stored ticket's id onto
        // the downloaded one before putting it.
        return UpdateQuery.builder()
                .table("my_ticket")
                .where("_id = ?")
                .whereArgs(object.id)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull MyTicket object) {
        // Capacity 8 matches the eight columns put below. startDate and endDate go to event_start
        // and event_end, and _id is included so that a known id is written back.
        ContentValues contentValues = new ContentValues(8);

        contentValues.put("_id", object.id);
        contentValues.put("event_id", object.eventId);
        contentValues.put("private_key", object.privateKey);
        contentValues.put("event_title", object.eventTitle);
        contentValues.put("event_location", object.eventLocation);
        contentValues.put("cover_id", object.coverId);
        contentValues.put("event_start", object.startDate);
        contentValues.put("event_end", object.endDate);

        return contentValues;
    }
}
