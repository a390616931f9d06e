/*
 * Builds a MyTicket from the current my_ticket cursor row, reading each column by name so the
 * column order does not matter.
 */
package com.elsalin.kickcity.base.persistence.tickets.entities;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class MyTicketStorIOSQLiteGetResolver extends DefaultGetResolver<MyTicket> {

    @NonNull
    @Override
    public MyTicket mapFromCursor(@NonNull Cursor cursor) {
        MyTicket object = new MyTicket();

        // _id is checked for null first; when it is null, the id field keeps its default null.
        if (!cursor.isNull(cursor.getColumnIndex("_id"))) {
            object.id = cursor.getLong(cursor.getColumnIndex("_id"));
        }

        object.eventId = cursor.getString(cursor.getColumnIndex("event_id"));
        object.privateKey = cursor.getString(cursor.getColumnIndex("private_key"));
        object.eventTitle = cursor.getString(cursor.getColumnIndex("event_title"));
        object.eventLocation = cursor.getString(cursor.getColumnIndex("event_location"));
        object.coverId = cursor.getString(cursor.getColumnIndex("cover_id"));
        // event_start and event_end fill startDate and endDate; the column names differ from the
        // field names.
        object.startDate = cursor.getLong(cursor.getColumnIndex("event_start"));
        object.endDate = cursor.getLong(cursor.getColumnIndex("event_end"));

        return object;
    }
}
