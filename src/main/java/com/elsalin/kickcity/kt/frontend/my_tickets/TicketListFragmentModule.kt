/*
 * Supplies TicketListPresenter from the application and PaperModel; without a scope annotation,
 * Dagger builds a new presenter for each injection.
 */
package com.elsalin.kickcity.kt.frontend.my_tickets

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.PaperModel

import dagger.Module
import dagger.Provides

@Module
class TicketListFragmentModule {

  @Provides
  fun provideTicketListPresenter(kickcityApplication: KickcityApplication, paperModel: PaperModel): TicketListPresenter {
    return TicketListPresenter(kickcityApplication, paperModel)
  }
}
