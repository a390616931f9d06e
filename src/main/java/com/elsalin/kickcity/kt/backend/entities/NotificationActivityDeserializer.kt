/*
 * Chooses the NotificationActivity variant for a JSON object from its string "type" field, then
 * lets the Gson context fill that variant.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class NotificationActivityDeserializer : JsonDeserializer<NotificationActivity> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NotificationActivity =
        when (json.asJsonObject.getAsJsonPrimitive("type").asString) {
            in listOf("newFollow") -> context.deserialize(json, NotificationActivity.WithFollow::class.java)
            in listOf("newInvite", "updateEvent", "newGoing", "newLike") -> context.deserialize(json, NotificationActivity.WithEvent::class.java)
            in listOf("mentionYou", "replyYou", "newComment") -> context.deserialize(json, NotificationActivity.WithComment::class.java)
            else -> throw JsonParseException("Unknown type of feed element")
        }
}
