package com.elsalin.kickcity.kt.backend.utils

import android.net.Uri

import java.security.MessageDigest

object ApiUtils {
    /**
     * The password never leaves the app in clear: it is sent as the lowercase hex SHA-1 of the
     * email followed by the password.
     */
    @JvmStatic
    fun encryptPassword(email: String, password: String): String =
        MessageDigest.getInstance("SHA-1").digest((email + password).toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * Asks the picture host for an image the given width in pixels, e.g. ".../pics/1?width=120".
     */
    @JvmStatic
    fun appendWidthToUrl(url: String, width: Int): String =
        Uri.parse(url).buildUpon().appendQueryParameter("width", width.toString()).build().toString()
}
