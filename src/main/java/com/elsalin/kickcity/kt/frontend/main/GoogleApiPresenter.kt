/*
 * Connects to Google APIs for an activity and reports the outcome to its view. The connection's
 * subscription is dropped when the view unbinds, and each callback is skipped if no view is bound
 * at that moment.
 */
package com.elsalin.kickcity.kt.frontend.main

import android.support.v4.app.FragmentActivity

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.GoogleApiModel
import com.elsalin.kickcity.kt.frontend.presenters.BasePresenter

class GoogleApiPresenter(kickcityApplication: KickcityApplication,
                         private val googleApiModel: GoogleApiModel) :
        BasePresenter<GoogleApiView>(kickcityApplication) {
    fun connectToGoogleApi(activity: FragmentActivity) {
        val autoManagedConnection = googleApiModel.createAutoManagedConnection(activity)

        unsubscribeOnUnbindView(
                defaultSubscription(
                        autoManagedConnection,
                        { executeIfViewBounded { it.onGoogleAPIConnectSuccess() } },
                        { _: Throwable -> executeIfViewBounded { it.onGoogleAPIConnectFailed() } }
                )
        )
    }
}
