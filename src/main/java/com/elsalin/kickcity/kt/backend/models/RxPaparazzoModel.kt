/*
 * Starts image capture through RxPaparazzo from either an Activity or a support Fragment, choosing
 * camera or gallery by a numeric source code, and exposes the result as a Single.
 */
package com.elsalin.kickcity.kt.backend.models

import android.app.Activity
import android.support.v4.app.Fragment
import com.galleto.rx_paparazzo.RxPaparazzo
import com.galleto.rx_paparazzo.entities.Response
import javax.inject.Inject
import rx.Observable
import rx.Single

class RxPaparazzoModel @Inject constructor() {

    private fun finishBuild(receiver: RxPaparazzo.BuilderImage<*>, imageSource: Long): Observable<out Response<out Any, String>> {
        // Only 0 (camera) and 1 (gallery) are accepted; any other value throws at call time,
        // before any Single is returned.
        return when (imageSource) {
            CAMERA -> receiver.usingCamera()
            GALLERY -> receiver.useInternalStorage().usingGallery()
            else -> throw IllegalArgumentException("Unknown source")
        }
    }

    fun <T: Activity> takeImage(context: T, imageSource: Long): Single<out Response<out Any, String>> {
        // toSingle signals an error if the Observable emits no item or more than one.
        return finishBuild(RxPaparazzo.takeImage(context), imageSource).toSingle()
    }

    fun <T: Fragment> takeImage(context: T, imageSource: Long): Single<out Response<out Any, String>> {
        return finishBuild(RxPaparazzo.takeImage(context), imageSource).toSingle()
    }


    companion object {
        private const val CAMERA: Long = 0
        private const val GALLERY: Long = 1
    }
}
