/*
 * Supplies the user's active events with their bought tickets, fetched through the delegated API
 * clients and token storage and cached in the Paper book under "my_tickets". Each read of
 * eventGoing builds a new chain: on success the list is saved, on any error the stored list, or an
 * empty one, is emitted.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.api.ApiDelegate

import io.paperdb.Paper

import javax.inject.Inject

import rx.Observable
import rx.Single

class PaperModel @Inject constructor(private val kickcityApplication: KickcityApplication) : ApiDelegate by kickcityApplication.applicationComponent.apiDelegate() {

    /**
     * Every going entry gets its tickets set in place, and the list is emitted only after all
     * ticket calls finish; one failed call sends the whole read to the cached copy.
     */
    val eventGoing: Single<List<UserGoing>>
        get() = Paper.book().updateOrGet("my_tickets", downloadUserGoings(), emptyList()).requireNonNull()

    // Loads the user's active events and attaches the bought tickets to each of them
    private fun downloadUserGoings(): Single<List<UserGoing>> =
        tokenStorageModel.fetchAccessToken().flatMap { token -> apiNewDbClient.findAllUsersActiveEvents(myTickets = true, accessToken = token).flatMap { list ->
            Observable.from(list).flatMap { `going` ->
                apiNewDbClient.getBoughtTickets(token, `going`.event.id, `going`.user.id)
                        .doOnSuccess { tickets -> `going`.tickets = tickets }.toObservable()
            }.toList().toSingle().map { list }
        }
        }

}
