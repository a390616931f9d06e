/*
 * Builds a NotificationRequest from JSON: a "type" key selects the follow variant, otherwise the
 * object is read as an invite, and the same JSON goes to the Gson context for the inner type.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class NotificationRequestDeserializer: JsonDeserializer<NotificationRequest> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NotificationRequest {
        // Only the key's presence counts, not its value; a non-object element makes
        // getAsJsonObject throw.
        return if (json.getAsJsonObject().has("type")) {
            val user = context.deserialize<NotificationActivity.WithFollow>(json, NotificationActivity.WithFollow::class.java)
            NotificationRequest.WithFollow(user)
        } else {
            val invite = context.deserialize<Invite>(json, Invite::class.java)
            NotificationRequest.WithInvite(invite)
        }
    }
}
