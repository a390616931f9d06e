/*
 * Receives Firebase Cloud Messaging callbacks and forwards their payloads to
 * KickcityFirebaseHelperService, which does the actual work. A data message's "message" entry goes
 * to notifyUser, and a token refresh calls subscribe with this service as context. Messages with
 * no data payload, or with no "message" entry, produce no notification.
 */
package com.elsalin.kickcity.services

import android.content.Context
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class KickcityFirebaseMessagingService : FirebaseMessagingService() {

    public override fun onCreate() {
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        // Check if message contains a data payload.
        if (remoteMessage != null && remoteMessage.data?.isNotEmpty() == true) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)

            // Only the "message" key is read, so any other data keys are logged above and then
            // ignored.
            val message = remoteMessage.data["message"]
            if (message == null) {
                Log.w(TAG, "onMessageReceived: no message")
                return
            }
            KickcityFirebaseHelperService.notifyUser(this@KickcityFirebaseMessagingService, message)
        }
    }

    override fun onNewToken(token: String?) {
        // Subscription goes through the helper service, which receives only this service as
        // context.
        KickcityFirebaseHelperService.subscribe(this)
    }

    companion object {
        private val TAG = "FirebaseMsgService"
    }
}
