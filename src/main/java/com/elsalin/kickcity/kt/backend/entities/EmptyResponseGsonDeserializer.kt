/*
 * Builds an EmptyApiResponse from a JSON object and parses an error only when an errors key is
 * present, so throwIfError can raise it later.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.elsalin.kickcity.base.api.entities.errors.DefaultApiError

import java.lang.reflect.Type

class EmptyResponseGsonDeserializer : JsonDeserializer<EmptyApiResponse> {

    override fun deserialize(element: JsonElement, typeOfT: Type,
                             context: JsonDeserializationContext): EmptyApiResponse {

        with (element.asJsonObject) {
            return if (has("errors")) {
                // Passes the whole object, not just the errors member, so DefaultApiError's own
                // mapping reads the errors from it.
                EmptyApiResponse(context.deserialize<DefaultApiError>(element, DefaultApiError::class.java))
            } else {
                EmptyApiResponse(null)
            }
        }
    }
}
