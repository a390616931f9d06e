/*
 * Renders the ticket string as a 640×640 QR bitmap, with dark modules in the app's primary color
 * on a transparent background.
 */
@file:JvmName("QRUtils")

package com.elsalin.kickcity.kt.backend.utils

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.content.ContextCompat

import com.elsalin.kickcity.R

import net.glxn.qrgen.android.QRCode

fun createQR(context: Context, ticket: String): Bitmap = QRCode.from(ticket)
    .withSize(640, 640)
    .withColor(
        ContextCompat.getColor(context, R.color.colorPrimary),
        ContextCompat.getColor(context, android.R.color.transparent)
    )
    .bitmap()
