/*
 * Builds the reflective type rxRaw<ApiResponse<args>>: with Single and [Event] it reports
 * Single<ApiResponse<Event>>. Neither level has an owner type, and each getActualTypeArguments
 * call creates a fresh inner type.
 */
package com.elsalin.kickcity.kt.backend.api

import com.elsalin.kickcity.kt.backend.entities.ApiResponse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Wraps the given type arguments into ApiResponse<...> inside the rx raw type.
 */
internal class ApiResponseType(private val rxRawType: Class<*>, val args: Array<Type>) : ParameterizedType {
    override fun getRawType(): Type = rxRawType

    override fun getOwnerType(): Type? = null

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(object : ParameterizedType {
            override fun getRawType(): Type = ApiResponse::class.java

            override fun getOwnerType(): Type? = null

            override fun getActualTypeArguments(): Array<Type> = args
        })
    }
}
