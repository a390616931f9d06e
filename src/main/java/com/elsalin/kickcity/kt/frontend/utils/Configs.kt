/*
 * Builds the default presenter config, which runs work on the RxJava io scheduler and delivers
 * results on Android's main thread.
 */
package com.elsalin.kickcity.kt.frontend.utils

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object Configs {
    /**
     * Provide default configuration

     * @return instance of **BasePresenterConfig**
     */
    @JvmStatic
    fun provideDefaultPresenterConfig(): BasePresenterConfig {
        return BasePresenterConfig(Schedulers.io(), AndroidSchedulers.mainThread())
    }

}
