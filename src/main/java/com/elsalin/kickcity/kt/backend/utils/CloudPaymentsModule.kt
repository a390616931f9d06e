/*
 * Provides the card processor client. It is a Retrofit instance on BASE_URL that uses Gson for
 * request and response bodies and RxJava Single results. As a Singleton, one client is shared per
 * component.
 */
package com.elsalin.kickcity.kt.backend.utils

import com.elsalin.kickcity.base.KickcityAddresses
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class CloudPaymentsModule {

    /**
     * The card processor's address, under the same server setting as the API.
     */
    private val BASE_URL = KickcityAddresses.server("cloudpayments/", "https://api.cardprocessor.example/")

    /**
     * Because the call adapter is created with the config's io scheduler, each call runs on that
     * scheduler without the caller choosing one.
     */
    @Provides
    @Singleton
    fun provideCloudPaymentsClient(config: BasePresenterConfig): CloudPaymentsApiClient =
            Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(config.ioScheduler))
                    .build()
                    .create(CloudPaymentsApiClient::class.java)
}
