/*
 * Pairs a photo with a success flag, and the JSON key "event" fills eventPhoto.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.annotations.SerializedName

data class EventPhotoAction(@SerializedName("event") var eventPhoto: EventPhoto? = null, var success: Boolean = false)
