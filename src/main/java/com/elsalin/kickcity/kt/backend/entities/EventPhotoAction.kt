package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.annotations.SerializedName

/**
 * JSON key "event" fills eventPhoto. Equality compares both fields.
 */
data class EventPhotoAction(@SerializedName("event")private var eventPhoto: EventPhoto? = null, private var success: Boolean = false)
