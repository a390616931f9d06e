/*
 * Unwraps single-object responses: adapt() maps each envelope to its data, or throws via
 * dataOrThrow(), which the returned Single emits as an error.
 */
package com.elsalin.kickcity.kt.backend.api

import com.elsalin.kickcity.kt.backend.entities.ApiResponse
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import rx.Single

internal class KickcityCallAdapterSingleResponse(private val wrappedAdapter: CallAdapter<Single<ApiResponse<*>>>) :
    CallAdapter<Single<*>> {

    override fun <R> adapt(call: Call<R>?): Single<*> {
        return wrappedAdapter.adapt(call).map { response -> response.dataOrThrow() }
    }

    override fun responseType(): Type {
        return wrappedAdapter.responseType()
    }
}
