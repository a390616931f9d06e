/*
 * Maps a UserTicket onto the user_ticket table for StorIO put operations. The update query targets
 * the single row whose _id equals the ticket id, and the insert query names only the table. Both
 * take their column values from mapToContentValues, so a new field is stored only once it is added
 * there.
 */
package com.elsalin.kickcity.base.persistence.tickets.entities;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class UserTicketStorIOSQLitePutResolver extends DefaultPutResolver<UserTicket> {

    @Override
    public InsertQuery mapToInsertQuery(UserTicket userTicket) {
        return InsertQuery.builder()
                .table("user_ticket")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(UserTicket userTicket) {
        return UpdateQuery.builder()
                .table("user_ticket")
                .where("_id = ?")
                .whereArgs(new Long[]{userTicket.id})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(UserTicket userTicket) {
        // Capacity 8 matches the eight columns written below, and several column names differ from
        // the field names they hold, such as sync for needSync, name for userName and avatar for
        // avatarId.
        final ContentValues contentValues = new ContentValues(8);

        contentValues.put("_id", userTicket.id);
        contentValues.put("event_id", userTicket.eventId);
        contentValues.put("user_id", userTicket.userId);
        contentValues.put("private_key", userTicket.privateKey);
        contentValues.put("used", userTicket.used);
        contentValues.put("sync", userTicket.needSync);
        contentValues.put("name", userTicket.userName);
        contentValues.put("avatar", userTicket.avatarId);

        return contentValues;
    }
}
