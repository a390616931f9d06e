/*
 * Wraps a response with no payload. throwIfError turns a parsed DefaultApiError into a
 * KickcityException and does nothing when error is null.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.elsalin.kickcity.base.api.entities.errors.DefaultApiError
import com.elsalin.kickcity.base.entities.exceptions.KickcityException

data class EmptyApiResponse internal constructor(private val error: DefaultApiError?) {

    fun throwIfError() {
        error?.let { throw KickcityException.create(it) }
    }
}
