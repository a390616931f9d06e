package com.elsalin.kickcity.kt.backend.utils

import com.google.android.gms.location.places.Place

/**
 * Keeps the picked place's name and position, the part that survives a parcel.
 */
fun Place.toBundle(): PlaceBundle = PlaceBundle(name.toString(), latLng.latitude, latLng.longitude)
