/*
 * Gson deserializer that reads a category object's id field and maps it to the matching Category
 * constant.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class CategoryDeserializer : JsonDeserializer<Category> {

    override fun deserialize(json: JsonElement, typeOfT: Type?,
                             context: JsonDeserializationContext?): Category {

        val jsonObject = json.asJsonObject
        // An object without id fails here as a parse error.
        if (!jsonObject.has("id")) {
            throw JsonParseException("Can't parse category: $json")

        }
        val id = jsonObject["id"].asString
        // Unlike getCategoryById, an unknown id becomes a JsonParseException, so Gson callers see
        // a parse error.
        return Category.values().firstOrNull { it.id == id }
                ?: let { throw JsonParseException("No category with id $id") }
    }
}
