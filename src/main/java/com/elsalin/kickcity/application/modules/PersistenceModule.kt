/*
 * Provides the single StorIOSQLite instance qualified as "tickets". It opens the database through
 * TicketsDBHelper for the application. It also registers the type mappings that let StorIO put and
 * get MyTicket and UserTicket objects.
 */
package com.elsalin.kickcity.application.modules

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.persistence.tickets.TicketsDBHelper
import com.elsalin.kickcity.base.persistence.tickets.entities.MyTicket
import com.elsalin.kickcity.base.persistence.tickets.entities.MyTicketSQLiteTypeMapping
import com.elsalin.kickcity.base.persistence.tickets.entities.UserTicket
import com.elsalin.kickcity.base.persistence.tickets.entities.UserTicketSQLiteTypeMapping
import com.pushtorefresh.storio.sqlite.StorIOSQLite
import com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class PersistenceModule(private val kickcityApplication: KickcityApplication) {

    @Provides
    @Singleton
    @Named("tickets")
    fun provideTicketsDatabase(): StorIOSQLite {
        return DefaultStorIOSQLite.builder()
                .sqliteOpenHelper(TicketsDBHelper(kickcityApplication))
                .addTypeMapping(MyTicket::class.java, MyTicketSQLiteTypeMapping())
                .addTypeMapping(UserTicket::class.java, UserTicketSQLiteTypeMapping())
                .build()
    }

}
