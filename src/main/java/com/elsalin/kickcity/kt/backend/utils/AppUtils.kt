/*
 * Tells whether the device has an active network that is connected; with no active network the
 * answer is false.
 */
package com.elsalin.kickcity.kt.backend.utils

import android.content.Context
import android.net.ConnectivityManager

object AppUtils {
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }
}
