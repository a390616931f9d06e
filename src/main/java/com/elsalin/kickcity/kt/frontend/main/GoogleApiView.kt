/*
 * Callbacks that GoogleApiPresenter uses to report connection success or failure.
 */
package com.elsalin.kickcity.kt.frontend.main

interface GoogleApiView {
    fun onGoogleAPIConnectSuccess()
    fun onGoogleAPIConnectFailed()
}
