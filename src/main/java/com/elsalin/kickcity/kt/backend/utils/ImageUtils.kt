package com.elsalin.kickcity.kt.backend.utils

import android.graphics.Bitmap

object ImageUtils {

    /**
     * Scales the bitmap, keeping its aspect ratio, to the smallest size that covers width x height.
     */
    @JvmStatic
    fun resizeWithAspectRatio(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val scale = Math.max(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.width * scale), Math.round(bitmap.height * scale), true)
    }

    /**
     * The largest square from the middle of the bitmap.
     */
    @JvmStatic
    fun squareCenterCrop(bitmap: Bitmap): Bitmap {
        val size = Math.min(bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - size) / 2, (bitmap.height - size) / 2, size, size)
    }
}
