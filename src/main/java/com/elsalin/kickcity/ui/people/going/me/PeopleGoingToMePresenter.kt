/*
 * Presenter that loads attendee data for one event and hands it to a PeopleGoingToMeView. Each
 * method builds an observable from a model or the API client and subscribes with
 * standardSubscription, whose callback receives the view and the result. unsubscribeOnUnbindView
 * registers each subscription against the view binding.
 */
package com.elsalin.kickcity.ui.people.going.me

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.base.models.events.EventsModel
import com.elsalin.kickcity.base.models.events.TicketsModel
import com.elsalin.kickcity.base.persistence.tickets.entities.UserTicket
import com.elsalin.kickcity.kt.backend.entities.UserGoing
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter
import solid.collectors.ToSolidList

class PeopleGoingToMePresenter(kickcityApplication: KickcityApplication, private val eventsModel: EventsModel,
                               private val ticketsModel: TicketsModel, private val userModel: UserModel
) : BaseTokenPresenter<PeopleGoingToMeView>(kickcityApplication) {

    fun loadGoingList(eventId: String) {
        // Pairs the full ticket list with the tickets whose isUsed is true, so the view gets both
        // in one call; five tickets with two used yield (all five, those two).
        val obs = ticketsModel.getUsersTickets(eventId)
                .map { list ->
                    val cameUsers = list.filter { it.isUsed }
                        .collect(ToSolidList.toSolidList<UserTicket>())
                    Pair(list, cameUsers)
                }
        unsubscribeOnUnbindView(obs.standardSubscription { view, (tickets, marked) ->
            view.onGoingListLoaded(tickets, marked)
        })
    }

    /**
     * Entries whose user is null are dropped, so the result can be shorter than the input.
     */
    private fun List<UserGoing>.toUsers() = this.map { it.user }.filterNotNull()

    fun loadCameList(eventId: String) {
        // The access token is fetched first, and the attendee request is made with that token.
        val obs = tokenStorageModel.fetchAccessToken()
                .flatMap { apiNewDbClient.findAllUserGoingOnEvent(eventId, it, true) }
                .map { it.toUsers() }
        unsubscribeOnUnbindView(obs.standardSubscription { view, users ->
            view.onCameListLoaded(users)
        })
    }

    fun markUserAsCame(user: UserTicket, position: Int) {
        // A ticket without a private key is skipped silently, with no upload and no view callback.
        if (user.privateKey != null) {
            val obs = ticketsModel.uploadTicket(user)
            // The error handler reports a failure only while a view is still bound, passing the
            // position so the view can find the row.
            unsubscribeOnUnbindView(obs.standardSubscription({ view, _ ->
                view.onUserMarked(user.userId, position)
            }, { error ->
                executeIfViewBounded { view ->
                    view.onUserMarkError(error, position)
                }
            }))
        }
    }

    fun loadUser(userId: String) {
        val obs = userModel.getUserInfo(userId)
        unsubscribeOnUnbindView(obs.standardSubscription { view, user ->
            view.onUserLoaded(user)
        })
    }

}
