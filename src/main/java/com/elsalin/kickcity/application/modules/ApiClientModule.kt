/*
 * Builds the two Retrofit service interfaces for the backend, both on the shared "caching"
 * OkHttpClient and both as singletons. ApiDbClient gets a plain Gson converter and no extra call
 * adapters, under API_PATH. ApiNewDbClient gets a Gson configured with the project's custom
 * deserializers and an RxJava call adapter wrapped by KickcityCallAdapterFactory, under the "api/"
 * path. Both go through createRetrofit, which assembles the builder in a fixed order.
 */
package com.elsalin.kickcity.application.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elsalin.kickcity.base.api.clients.db.ApiDbClient
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient
import com.elsalin.kickcity.kt.backend.api.KickcityCallAdapterFactory
import com.elsalin.kickcity.kt.backend.entities.ApiMultipleObject
import com.elsalin.kickcity.kt.backend.entities.ApiResponse
import com.elsalin.kickcity.kt.backend.entities.ApiResponseGsonDeserializer
import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.kt.backend.entities.CategoryDeserializer
import com.elsalin.kickcity.kt.backend.entities.EmptyApiResponse
import com.elsalin.kickcity.kt.backend.entities.EmptyResponseGsonDeserializer
import com.elsalin.kickcity.kt.backend.entities.MultipleObjectGsonDeserializer
import com.elsalin.kickcity.kt.backend.entities.NotificationActivity
import com.elsalin.kickcity.kt.backend.entities.NotificationActivityDeserializer
import com.elsalin.kickcity.kt.backend.entities.NotificationRequest
import com.elsalin.kickcity.kt.backend.entities.NotificationRequestDeserializer
import com.elsalin.kickcity.kt.backend.utils.DataClassAdapterFactory
import com.elsalin.kickcity.kt.backend.utils.DateTimeTypeConverter
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import retrofit2.CallAdapter
import com.elsalin.kickcity.base.KickcityAddresses
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiClientModule {

    /**
     * Base URL for ApiDbClient, taken from KickcityAddresses.server with a relative path and a
     * fallback; Retrofit rejects a base URL whose path does not end in "/".
     */
    private val API_PATH = KickcityAddresses.server("api/db/", "https://api.ticketing.example/api/db/")

    @Provides
    @Singleton
    public fun provideApiDbClient(
            @Named("caching") cachingOkHttpClient: OkHttpClient
    ): ApiDbClient {
        // Uses the default converter (a Gson with no registered adapters) and no call adapters, so
        // ApiDbClient methods are limited to the return types Retrofit supports by default.
        val retrofit = createRetrofit(API_PATH, cachingOkHttpClient)

        return retrofit.create(ApiDbClient::class.java)
    }


    /**
     * Gson consults later registrations first, so each type-specific deserializer below takes
     * precedence over DataClassAdapterFactory for its own class; registerTypeAdapter matches the
     * exact class only, not subclasses.
     */
    fun gsonWithTypeAdapters(): Gson {
        return GsonBuilder()
                .registerTypeAdapterFactory(DataClassAdapterFactory())
                .registerTypeAdapter(EmptyApiResponse::class.java, EmptyResponseGsonDeserializer())
                .registerTypeAdapter(ApiResponse::class.java, ApiResponseGsonDeserializer())
                .registerTypeAdapter(ApiMultipleObject::class.java, MultipleObjectGsonDeserializer())
                .registerTypeAdapter(DateTime::class.java, DateTimeTypeConverter())
                .registerTypeAdapter(NotificationActivity::class.java, NotificationActivityDeserializer())
                .registerTypeAdapter(NotificationRequest::class.java, NotificationRequestDeserializer())
                .registerTypeAdapter(Category::class.java, CategoryDeserializer())
                .create()
    }

    @Provides
    @Singleton
    public fun provideGsonApiNewDbClient(
            @Named("caching") cachingOkHttpClient: OkHttpClient,
            config: BasePresenterConfig
    ): ApiNewDbClient {

        val gson = gsonWithTypeAdapters()
        val converterFactory = GsonConverterFactory.create(gson)

        // Observables created by the RxJava factory subscribe on config.ioScheduler by default, so
        // callers need no subscribeOn of their own.
        val callAdapterFactory = KickcityCallAdapterFactory.wrap(RxJavaCallAdapterFactory.createWithScheduler(config.ioScheduler))

        // The base path is "api/" here, one level above API_PATH, so ApiNewDbClient's relative
        // endpoint paths resolve against a different root than ApiDbClient's.
        val retrofit = createRetrofit(
                KickcityAddresses.server("api/", "https://api.ticketing.example/api/"),
                cachingOkHttpClient,
                converterFactory,
                callAdapterFactory)

        return retrofit.create(ApiNewDbClient::class.java)
    }


    /**
     * Because the vararg comes after the defaulted converter, a caller that passes call adapters
     * positionally must also pass a converter.
     */
    private fun createRetrofit(apiPath: String,
                               okHttpClient: OkHttpClient,
                               converterFactory: Converter.Factory = GsonConverterFactory.create(),
                               vararg callAdapterFactory: CallAdapter.Factory): Retrofit {

        val builder = Retrofit.Builder()
                .baseUrl(apiPath)
                .client(okHttpClient)
                .addConverterFactory(converterFactory)

        // Retrofit asks the call adapter factories in the order added and uses the first that
        // accepts a return type; with none added only its built-in adapters apply.
        callAdapterFactory.forEach { builder.addCallAdapterFactory(it) }

        return builder.build()
    }

}
