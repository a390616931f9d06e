package com.elsalin.kickcity.services

import android.util.Log

import com.google.firebase.iid.FirebaseInstanceIdService

/**
 * Service class to retrieve Firebase token.
 *
 * @see KickcityFirebaseHelperService
 */
class KickcityFirebaseInstanceIDService : FirebaseInstanceIdService() {
    companion object {
        private val TAG = "FirebaseIIDService"
    }

    /**
     * Method is invoked when Firebase token is either added or
     * updated. Used a helper to transmit token to server.
     */
    override fun onTokenRefresh() {
        Log.d(TAG, "Refreshed token")
        // Passes no token; the helper service reads the current token itself and sends it to the
        // server.
        KickcityFirebaseHelperService.subscribe(this)
    }
}
