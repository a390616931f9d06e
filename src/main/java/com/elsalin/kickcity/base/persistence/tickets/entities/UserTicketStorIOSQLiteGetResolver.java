/*
 * Builds a UserTicket from the current user_ticket cursor row, reading columns by name into the
 * package-private fields.
 */
package com.elsalin.kickcity.base.persistence.tickets.entities;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class UserTicketStorIOSQLiteGetResolver extends DefaultGetResolver<UserTicket> {

    @NonNull
    @Override
    public UserTicket mapFromCursor(@NonNull Cursor cursor) {
        UserTicket object = new UserTicket();

        // _id is read only when it is not null; otherwise id keeps its default null.
        if (!cursor.isNull(cursor.getColumnIndex("_id"))) {
            object.id = cursor.getLong(cursor.getColumnIndex("_id"));
        }

        object.eventId = cursor.getString(cursor.getColumnIndex("event_id"));
        object.userId = cursor.getString(cursor.getColumnIndex("user_id"));
        object.privateKey = cursor.getString(cursor.getColumnIndex("private_key"));
        // Integer flags become booleans by comparing with 1, so any other stored value reads as
        // false.
        object.used = cursor.getInt(cursor.getColumnIndex("used")) == 1;
        object.needSync = cursor.getInt(cursor.getColumnIndex("sync")) == 1;
        // The name and avatar columns feed userName and avatarId.
        object.userName = cursor.getString(cursor.getColumnIndex("name"));
        object.avatarId = cursor.getString(cursor.getColumnIndex("avatar"));

        return object;
    }
}
