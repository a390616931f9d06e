/*
 * Registers the my_ticket put, get and delete resolvers as one mapping so StorIOSQLite can store,
 * read and delete MyTicket objects.
 */
package com.elsalin.kickcity.base.persistence.tickets.entities;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class MyTicketSQLiteTypeMapping extends SQLiteTypeMapping<MyTicket> {
    public MyTicketSQLiteTypeMapping() {
        super(
                new MyTicketStorIOSQLitePutResolver(),
                new MyTicketStorIOSQLiteGetResolver(),
                new MyTicketStorIOSQLiteDeleteResolver());
    }
}
