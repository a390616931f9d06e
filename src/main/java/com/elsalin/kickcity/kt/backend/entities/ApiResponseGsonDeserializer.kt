/*
 * Builds ApiResponse envelopes from JSON. A top-level "errors" key makes the whole object a
 * DefaultApiError; otherwise the whole object is read as the envelope's type argument.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.elsalin.kickcity.base.api.entities.errors.DefaultApiError
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiResponseGsonDeserializer : JsonDeserializer<ApiResponse<*>> {

    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): ApiResponse<*> {
        return when {
            // asJsonObject rejects JSON that is not an object. The data branch needs a
            // parameterized type; for example, ApiResponse<User> reads the element as User.
            element.asJsonObject.has("errors") -> ApiResponse<Any>(
                    mError = context.deserialize(element, DefaultApiError::class.java),
                    mData = null
            )
            else -> ApiResponse<Any>(
                    mData = context.deserialize(element, (type as ParameterizedType).actualTypeArguments[0]),
                    mError = null
            )
        }
    }
}
