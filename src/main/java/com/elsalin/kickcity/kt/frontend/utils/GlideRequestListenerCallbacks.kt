package com.elsalin.kickcity.kt.frontend.utils

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide request listener reduced to two callbacks. Both return false, so Glide still puts the
 * resource (or the error drawable) into the target.
 */
abstract class GlideRequestListenerCallbacks : RequestListener<Any, GlideDrawable> {

    abstract fun onReady()

    abstract fun onError()

    override fun onException(e: Exception?, model: Any?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
        onError()
        return false
    }

    override fun onResourceReady(resource: GlideDrawable?, model: Any?, target: Target<GlideDrawable>?,
                                 isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
        onReady()
        return false
    }
}
