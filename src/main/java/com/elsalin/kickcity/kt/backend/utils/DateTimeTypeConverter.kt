/*
 * Converts Joda DateTime to and from JSON strings for Gson. Writing uses DateTime's ISO-8601
 * toString. Reading tries Joda's ISO parser first and falls back to the Date adapter registered in
 * the Gson context.
 */
package com.elsalin.kickcity.kt.backend.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import java.lang.reflect.Type
import java.util.Date

class DateTimeTypeConverter: JsonDeserializer<DateTime>, JsonSerializer<DateTime> {


    override fun serialize(src: DateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonPrimitive {
        return JsonPrimitive(src.toString())
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime {
        return try {
            DateTime(json.asString)
        } catch (e: IllegalArgumentException) {
            // Fallback to Date parsing
            val date: Date? = context.deserialize(json, Date::class.java)
            // If the context yields null, Joda's DateTime constructor treats null as the current
            // time.
            DateTime(date)
        }
    }


}
