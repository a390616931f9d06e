/*
 * Shared Android UI helpers for toasts, error messages, replacing an activity, opening links, and
 * picking a per-user colour. Links open in a Custom Tab when CustomTabsHelper finds a package, or
 * in a plain view intent otherwise. User colours are chosen by hashing the user's letters into the
 * Category list.
 */
@file:JvmName("UiUtils")

package com.elsalin.kickcity.ui.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.customtabs.CustomTabsIntent
import android.support.v4.content.ContextCompat
import android.util.Log
import android.widget.Toast
import com.elsalin.kickcity.R
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.kt.backend.utils.getUserLetters
import com.elsalin.kickcity.ui.utils.customtabs.CustomTabsHelper

fun showShortToast(string: Int, context: Context) {
    Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
}

fun showLongToast(string: Int, context: Context) {
    Toast.makeText(context, string, Toast.LENGTH_LONG).show()
}

fun showShortToast(string: String, context: Context) {
    Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
}

/**
 * Shows the localized description of a KickcityException as a short toast.
 */
fun showToastWithError(error: KickcityException, context: Context) {
    showShortToast(error.getDescription(context), context)
}

fun <T : Activity> replaceActivity(current: Activity, nextActivity: Class<T>) {
    val intent = Intent(current.applicationContext, nextActivity)
    // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back cannot return to
    // the previous screen.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    current.startActivity(intent)
    current.finish()
}

fun launchChromeCustomTab(context: Context, url: String) {
    // A null package name means there is no Custom Tabs provider, so the plain browser path is
    // taken.
    val packageName = CustomTabsHelper.getPackageNameToUse(context)
    if (packageName == null) {
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            context.startActivity(activityIntent)
        } catch (e: ActivityNotFoundException) {
            Log.w("LAUNCH_BROWSER", "Can't find activity for link: " + url)
            showShortToast(R.string.error_fallback_browser, context)
        }

    } else {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(context.resources.getColor(R.color.colorPrimary))
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}

fun getUserColor(context: Context, username: String?): Int {
    return if (username == null) {
        ContextCompat.getColor(context, R.color.colorBullet3)
    } else {
        val letters = getUserLetters(username)
        var colorNumber = 0
        for (c in letters.toCharArray()) {
            // Taking the modulo at each step keeps the value in range as an index; with 5
            // categories, letters "AB" give 65 % 5 = 0, then (0·31 + 66) % 5 = 1, so index 1.
            colorNumber = (colorNumber * 31 + c.toInt()) % Category.values().size
        }
        // Empty letters leave colorNumber at 0 and pick the first Category.
        return Category.values()[colorNumber].getColor(context)
    }
}
