/*
 * Holds an hour and minute that can be written to a Parcel, using the PaperParcel-generated
 * creator.
 */
package com.elsalin.kickcity.kt.backend.utils

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class TimeBundle(
    val hour: Int,
    val minute: Int
) : PaperParcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TimeBundle> = PaperParcelTimeBundle.CREATOR
    }
}
