/*
 * Subcomponent whose inject fills TicketListFragment's @Inject fields using
 * TicketListFragmentModule.
 */
package com.elsalin.kickcity.kt.frontend.my_tickets

import dagger.Subcomponent

@Subcomponent(modules = [TicketListFragmentModule::class])
interface TicketListFragmentComponent {

  fun inject(fragment: TicketListFragment)
}
