/*
 * Builds the type ApiMultipleObject<arrayData> at run time, so that a reflection-based parser can
 * read a list whose item type is chosen by the caller.
 */
package com.elsalin.kickcity.kt.backend.api

import com.elsalin.kickcity.kt.backend.entities.ApiMultipleObject

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * ApiMultipleObject<arrayData>: the list's item type, for example ApiMultipleObject<Event>.
 */
internal class MultipleInnerType(private val arrayData: Array<Type>) : ParameterizedType {
    override fun getRawType(): Type = ApiMultipleObject::class.java

    override fun getOwnerType(): Type? = null

    override fun getActualTypeArguments(): Array<Type> = arrayData
}
