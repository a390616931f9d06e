/*
 * Holds a named place with latitude and longitude, parcelable through PaperParcel's generated
 * CREATOR.
 */
package com.elsalin.kickcity.kt.backend.utils

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class PlaceBundle(val name: String, val latitude: Double, val longitude: Double): PaperParcelable{
    companion object {
        @JvmField val CREATOR = PaperParcelPlaceBundle.CREATOR
    }
}
