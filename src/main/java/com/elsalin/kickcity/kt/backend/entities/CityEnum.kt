/*
 * Lists the supported cities with a name resource and centre coordinates, and picks the one
 * nearest a given location. Each constant has a compact toString name, and its SerializedName
 * decides which JSON string Gson maps to it.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.annotations.SerializedName
import com.elsalin.kickcity.R

enum class CityEnum(val title: Int, val location: Location) {
    @SerializedName("Moscow")           MOSCOW(R.string.city_moscow, Location(55.755826, 37.6173)),
    @SerializedName("Saint Petersburg") SAINT_PETERSBURG(R.string.city_saint_petersburg, Location(59.934280, 30.335099)),
    @SerializedName("Houston")          HOUSTON(R.string.city_houston, Location(29.760427, -95.369803)),
    @SerializedName("Helsinki")         HELSINKI(R.string.city_helsinki, Location(60.169856, 24.938379)),
    @SerializedName("Toronto")          TORONTO(R.string.city_toronto, Location(43.653226, -79.383184));

    companion object {
        // The city with the largest cosine of the central angle is the nearest one
        fun findClosest(location: Location): CityEnum {
            // This is the spherical law of cosines without the arccos, and arccos falls as its
            // input rises, so the largest value means the smallest angle. A location at Moscow's
            // exact coordinates scores 1 for MOSCOW. values() is never empty, so !! cannot fail.
            return values().maxBy {
                Math.sin(location.latRad()) * Math.sin(it.location.latRad()) +
                ( Math.cos(location.latRad()) * Math.cos(it.location.latRad()) *
                  Math.cos(
                    Math.abs(it.location.lonRad() - location.lonRad())
                  )
                )
            }!!
        }
    }

    /**
     * SAINT_PETERSBURG gives a name without the space used in its SerializedName.
     */
    override fun toString(): String = when(this) {
        MOSCOW -> "Moscow"
        SAINT_PETERSBURG -> "SaintPetersburg"
        HOUSTON -> "Houston"
        HELSINKI -> "Helsinki"
        TORONTO -> "Toronto"
    }
}
