/*
 * Turns a JSON object holding a list under "rows" or "results" into an ApiMultipleObject. Each
 * entry is deserialized through the Gson context as the element type taken from the requested
 * generic type.
 */
package com.elsalin.kickcity.kt.backend.entities

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class MultipleObjectGsonDeserializer : JsonDeserializer<ApiMultipleObject<*>> {
    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): ApiMultipleObject<*> {
        // The requested type must be parameterized, e.g. ApiMultipleObject<Event>, or this cast
        // throws; its first type argument becomes the element type.
        val clazz = type as ParameterizedType
        val elementClazz = clazz.actualTypeArguments[0]
        val ans = ArrayList<Any>()

        val jsonObject = element.asJsonObject

        val rows: JsonArray =
            when {
                // "rows" wins when both keys exist; an object with neither key yields an empty
                // ApiMultipleObject rather than an error.
                jsonObject.has("rows") -> jsonObject.getAsJsonArray("rows")
                jsonObject.has("results") -> jsonObject.getAsJsonArray("results")
                else -> return ApiMultipleObject<Any>(emptyList())
            }
        // Elements that fail to parse are logged and skipped
        rows.asJsonArray.forEach {
            try {
                val singleObject = context.deserialize<Any>(it, elementClazz)
                ans.add(singleObject)
            } catch (e: JsonParseException) {
                Log.w("Gson deserialization", e)
            }
        }

        return ApiMultipleObject(ans)
    }
}
