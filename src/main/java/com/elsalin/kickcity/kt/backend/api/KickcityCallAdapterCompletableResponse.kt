/*
 * Turns a wrapped adapter's Single<EmptyApiResponse> into a Completable while keeping its response
 * type, so body conversion is unchanged. throwIfError runs inside fromAction, so anything it
 * throws becomes the Completable's error.
 */
package com.elsalin.kickcity.kt.backend.api

import com.elsalin.kickcity.kt.backend.entities.EmptyApiResponse

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

import rx.Completable
import rx.Single

internal class KickcityCallAdapterCompletableResponse(private val wrappedAdapter: CallAdapter<Single<EmptyApiResponse>>) : CallAdapter<Completable> {
    override fun responseType(): Type = wrappedAdapter.responseType()

    override fun <R> adapt(call: Call<R>): Completable {
        return wrappedAdapter.adapt(call).flatMapCompletable { kotlin.run {
            Completable.fromAction {
                it.throwIfError()
            }
        } }
    }
}
