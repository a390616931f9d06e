/*
 * Unwraps list responses: the wrapped adapter yields a Single of the envelope, and adapt() maps it
 * to the items list or fails with the envelope's error.
 */
package com.elsalin.kickcity.kt.backend.api

import com.elsalin.kickcity.kt.backend.entities.ApiMultipleObject
import com.elsalin.kickcity.kt.backend.entities.ApiResponse
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import rx.Single

internal class KickcityCallAdapterMultiResponse(private val wrappedAdapter: CallAdapter<Single<ApiResponse<ApiMultipleObject<*>>>>) :
    CallAdapter<Single<List<*>>> {

    override fun <R> adapt(call: Call<R>?): Single<List<*>> {
        return wrappedAdapter.adapt(call).map { it.dataOrThrow().items }
    }

    /**
     * Delegating keeps the body converted as the envelope type.
     */
    override fun responseType(): Type {
        return wrappedAdapter.responseType()
    }
}
