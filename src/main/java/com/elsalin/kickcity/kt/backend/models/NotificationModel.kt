/*
 * Wraps Firebase instance-ID handling in Rx types: reading the current push token, registering a
 * given instance ID with the backend under the stored access token, and deleting the instance ID.
 * Each result is lazy and does its work only when subscribed.
 */
package com.elsalin.kickcity.kt.backend.models

import com.google.firebase.iid.FirebaseInstanceId
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient
import rx.Completable
import rx.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationModel @Inject constructor(
        private val tokenStorageModel: TokenStorageModel,
        private val apiDbClient: ApiNewDbClient
) {

    fun getFirebaseToken(): Single<String> = Single.fromCallable {
        val token = FirebaseInstanceId.getInstance().token
        if (token != null) {
            token
        } else {
            // A null token fails the Single instead of emitting, so callers can retry later.
            throw IllegalStateException("Token is not ready yet!")
        }
    }

    fun sendFirebaseToken(instanceID: String): Completable = tokenStorageModel.fetchAccessToken().flatMapCompletable {
        apiDbClient.subscribeForPush(it, instanceID)
    }

    fun resetFirebaseToken(): Completable = Completable.fromAction {
        FirebaseInstanceId.getInstance().deleteInstanceId()
    }

}
