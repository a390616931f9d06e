/*
 * Adapts Retrofit service methods that return RxJava Completable or Single so the response body is
 * read as an ApiResponse envelope and only its payload reaches callers. get() rewrites the
 * declared return type into an envelope type. It then asks the wrapped RxJava factory for an
 * adapter of that type and wraps the result in a Kickcity adapter that unwraps the payload or
 * throws the error.
 */
package com.elsalin.kickcity.kt.backend.api

import com.elsalin.kickcity.kt.backend.entities.ApiMultipleObject
import com.elsalin.kickcity.kt.backend.entities.ApiResponse
import com.elsalin.kickcity.kt.backend.entities.EmptyApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.Completable
import rx.Single

class KickcityCallAdapterFactory(private val wrappedFactory: RxJavaCallAdapterFactory) : CallAdapter.Factory() {

    /**
     * Types are matched by the canonical name of the raw type. Any other return type yields null,
     * so Retrofit moves on to its next factory.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>?, retrofit: Retrofit?): CallAdapter<*>? {
        val rawReturnType = getRawType(returnType)
        return when (rawReturnType.canonicalName) {
            Completable::class.java.canonicalName -> {
                val adapter =
                        wrappedFactory.get(CompletableReturnType(), annotations, retrofit) as CallAdapter<Single<EmptyApiResponse>>
                KickcityCallAdapterCompletableResponse(adapter)
            }
            Single::class.java.canonicalName -> {
                // Single must be declared with a type argument, or this cast fails. For
                // Single<List<Event>>, observableType is List<Event> and arrayData is [Event].
                val observableType = (returnType as ParameterizedType).actualTypeArguments[0]
                val rawObservableType = getRawType(observableType)
                if (rawObservableType.canonicalName == List::class.java.canonicalName) {
                    observableType as ParameterizedType
                    val arrayData = observableType.actualTypeArguments
                    val innerType = MultipleInnerType(arrayData)

                    val callType = ApiResponseType(getRawType(returnType), arrayOf(innerType))

                    val adapter =
                            wrappedFactory.get(callType, annotations, retrofit) as CallAdapter<Single<ApiResponse<ApiMultipleObject<*>>>>

                    KickcityCallAdapterMultiResponse(adapter)
                } else {
                    // For Single<User>, the wrapped factory is queried with an ApiResponseType
                    // built from Single and [User].
                    val type = ApiResponseType(getRawType(returnType), (returnType as ParameterizedType).actualTypeArguments)

                    val adapter =
                            wrappedFactory.get(type, annotations, retrofit) as CallAdapter<Single<ApiResponse<*>>>

                    KickcityCallAdapterSingleResponse(adapter)
                }
            }
            else -> null
        }
    }

    companion object {

        fun wrap(factory: RxJavaCallAdapterFactory): KickcityCallAdapterFactory {
            return KickcityCallAdapterFactory(factory)
        }
    }
}
