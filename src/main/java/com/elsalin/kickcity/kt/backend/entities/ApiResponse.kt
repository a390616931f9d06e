/*
 * Envelope holding either payload data or a DefaultApiError. Callers check isError() or use
 * dataOrThrow(), which turns the error into a KickcityException.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.elsalin.kickcity.base.api.entities.errors.DefaultApiError
import com.elsalin.kickcity.base.entities.exceptions.KickcityException

data class ApiResponse<out T> internal constructor(private val mData: T?, private val mError: DefaultApiError?) {

    fun isError(): Boolean {
        return mError != null
    }

    fun getError(): DefaultApiError {
        checkNotNull(mError) { "Not an error response" }
        return mError
    }

    /**
     * Throws IllegalStateException when data is null, including when neither field is set.
     */
    fun getData(): T {
        checkNotNull(mData) { "Response contains error, not data" }
        return mData
    }

    fun dataOrThrow(): T {
        if (isError()) throw KickcityException.create(getError())
        return getData()
    }
}
