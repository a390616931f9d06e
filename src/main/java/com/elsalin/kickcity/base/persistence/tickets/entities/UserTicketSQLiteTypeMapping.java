/*
 * Registers the user_ticket put, get and delete resolvers as one mapping so StorIOSQLite can
 * store, read and delete UserTicket objects.
 */
package com.elsalin.kickcity.base.persistence.tickets.entities;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class UserTicketSQLiteTypeMapping extends SQLiteTypeMapping<UserTicket> {
    public UserTicketSQLiteTypeMapping() {
        super(
                new UserTicketStorIOSQLitePutResolver(),
                new UserTicketStorIOSQLiteGetResolver(),
                new UserTicketStorIOSQLiteDeleteResolver());
    }
}
