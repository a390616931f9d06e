/*
 * Holds a latitude and longitude pair in degrees that can be parcelled, converted to a platform
 * Location, expressed in radians, or measured against another point.
 */
package com.elsalin.kickcity.kt.backend.entities

import paperparcel.PaperParcel
import paperparcel.PaperParcelable
import kotlin.math.PI

@PaperParcel
data class Location(
        val lat: Double,
        val lon: Double
) : PaperParcelable {
    /**
     * Builds a new platform Location on each call and copies both coordinates into it.
     */
    fun toAndroidLocation(): android.location.Location = android.location.Location("").let {
        it.latitude = lat
        it.longitude = lon
        it
    }

    /**
     * Converts degrees to radians, e.g. a lat of 90 gives PI/2.
     */
    fun latRad() = lat / 180 * PI
    fun lonRad() = lon / 180 * PI

    // Distance in meters between the two points
    infix fun to(other: Location): Float = toAndroidLocation().distanceTo(other.toAndroidLocation())

    companion object {
        @JvmField
        val CREATOR = PaperParcelLocation.CREATOR
    }
}
