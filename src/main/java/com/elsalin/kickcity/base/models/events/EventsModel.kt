/*
 * Fetches an event, fetches its private keys, or marks a user at an event through the backend
 * client. Each call first obtains an access token and then chains the request on it. The token
 * store and the client come from the application component's delegate and are forwarded through
 * the ApiDelegate properties.
 */
package com.elsalin.kickcity.base.models.events

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.api.clients.db.ApiDbClient
import com.elsalin.kickcity.kt.backend.api.ApiDelegate
import com.elsalin.kickcity.kt.backend.api.ApiDelegateImpl
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.UserGoing
import com.elsalin.kickcity.kt.backend.entities.UserMark
import com.elsalin.kickcity.kt.backend.models.TokenStorageModel

import javax.inject.Inject

import rx.Single

class EventsModel @Inject constructor(private val kickcityApplication: KickcityApplication, private val apiDbClient: ApiDbClient) : ApiDelegate {

    /**
     * Resolved once at construction; the two overridden getters read from it on every access.
     */
    private val delegate: ApiDelegateImpl = kickcityApplication.applicationComponent.apiDelegate()

    override val tokenStorageModel: TokenStorageModel get() = delegate.tokenStorageModel
    override val apiNewDbClient: ApiNewDbClient get() = delegate.apiNewDbClient

    fun getEvent(eventId: String): Single<Event> = tokenStorageModel.fetchAccessToken().flatMap { apiNewDbClient.getEventInfo(eventId = eventId, accessToken = it) }

    fun getPrivateKeysForEvent(eventId: String): Single<List<UserGoing>> = tokenStorageModel.fetchAccessToken().flatMap { apiNewDbClient.getPrivateKeys(eventId = eventId, accessToken = it) }

    /**
     * requireNotNull runs inside flatMap, so a null key fails the Single with
     * IllegalArgumentException after the token fetch, not when this method is called.
     */
    fun markUserAtEvent(userId: String, eventId: String, privateKey: String?): Single<UserMark> = tokenStorageModel.fetchAccessToken().flatMap {
        apiNewDbClient.markUserOnEvent(
                userId = userId,
                eventId = eventId,
                privateKey = requireNotNull(privateKey),
                accessToken = it
        )
    }

}
