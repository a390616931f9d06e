/*
 * Reflective Single<EmptyApiResponse> type with no owner, usable wherever a java.lang.reflect.Type
 * is expected.
 */
package com.elsalin.kickcity.kt.backend.api

import com.elsalin.kickcity.kt.backend.entities.EmptyApiResponse

import java.lang.reflect.ParameterizedType

import rx.Single

/**
 * Describes Single<EmptyApiResponse>.
 */
internal class CompletableReturnType : ParameterizedType {
    override fun getRawType() = Single::class.java

    override fun getOwnerType() = null

    override fun getActualTypeArguments() = arrayOf(EmptyApiResponse::class.java)
}
