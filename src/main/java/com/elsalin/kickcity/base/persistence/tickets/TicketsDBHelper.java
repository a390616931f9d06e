/*
 * Opens the user_tickets.db SQLite database at version 1 and, on first creation, builds the two
 * tables that the ticket entities map to: user_ticket and my_ticket.
 */
package com.elsalin.kickcity.base.persistence.tickets;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TicketsDBHelper extends SQLiteOpenHelper {

    private static final String dbName     = "user_tickets.db";
    private static final int    dbVersion  = 1;

    public TicketsDBHelper(Context context) {
        super(context, dbName, null, dbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The used and sync flags are INTEGER columns, which the user ticket get resolver reads as
        // true only when they equal 1.
        sqLiteDatabase.execSQL("CREATE TABLE user_ticket (_id INTEGER PRIMARY KEY, event_id TEXT NOT NULL, user_id TEXT NOT NULL, private_key TEXT, used INTEGER NOT NULL, sync INTEGER NOT NULL, name TEXT, avatar TEXT )");
        sqLiteDatabase.execSQL("CREATE TABLE my_ticket (_id INTEGER PRIMARY KEY, event_id TEXT NOT NULL, private_key TEXT NOT NULL, event_title TEXT NOT NULL, event_location TEXT, event_start INTEGER, event_end INTEGER, cover_id TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldV, int newV) {}
}
