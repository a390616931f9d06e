/*
 * Formats a User's display name by passing its first name, last name and username to getUsername.
 */
@file:JvmName("ExtensionsKt")

package com.elsalin.kickcity.kt.frontend.utils

import android.content.Context
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.utils.getUsername

fun User.formatUsername(context: Context): String {
    return getUsername(context, firstName, lastName, username);
}
