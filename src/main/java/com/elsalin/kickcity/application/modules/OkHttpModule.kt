/*
 * Supplies two singleton OkHttp clients, told apart by the qualifiers "caching" and "default",
 * each with a 20-second read timeout. The caching client adds a disk cache in the app's cache
 * directory and an interceptor that sets each request's cache policy from the current
 * connectivity. Both clients start from getOkHttpBuilder, which a subclass can override to supply
 * a differently configured builder.
 */
package com.elsalin.kickcity.application.modules

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.utils.AppUtils
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

@Module
open class OkHttpModule {


    @Provides
    @Named("caching")
    @Singleton
    fun provideCachingOkHttpClient(kickcityApplication: KickcityApplication): OkHttpClient {
        val httpCacheDirectory = File(kickcityApplication.cacheDir, "httpcache")
        // 50 × 1024 × 1024 = 52,428,800 bytes; the L suffix makes the product a Long, as Cache
        // expects.
        val cacheSize = 50 * 1024 * 1024L
        val cache = Cache(httpCacheDirectory, cacheSize)

        // Goes to the network when online, otherwise serves only from the cache
        val offlineInterceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain?): Response {
                var request = chain?.request()

                if (AppUtils.isOnline(kickcityApplication)) {
                    request = request?.newBuilder()?.cacheControl(CacheControl.FORCE_NETWORK)?.build()
                } else {
                    // With FORCE_CACHE, a request that has no cached response gets a 504 response
                    // from OkHttp instead of a network call.
                    request = request?.newBuilder()?.cacheControl(CacheControl.FORCE_CACHE)?.build()
                }
                return chain!!.proceed(request)
            }
        }

        // Added as an application interceptor, it runs before OkHttp's cache step, so the forced
        // cache policy decides whether the cache or the network is used.
        return getOkHttpBuilder()
                .cache(cache)
                .addInterceptor(offlineInterceptor)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
    }


    @Provides
    @Named("default")
    @Singleton
    fun provideDefaultOkHttpClient(): OkHttpClient {
        return getOkHttpBuilder()
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
    }


    /**
     * Both providers call this for a fresh builder, so an override affects both clients.
     */
    protected open fun getOkHttpBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
    }

}
