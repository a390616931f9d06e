/*
 * Keeps the application instance and exposes app-wide singletons built from it: the application
 * itself, a main-thread Handler, the tracker, the presenter config and the notification settings.
 */
package com.elsalin.kickcity.application.modules

import android.os.Handler
import android.os.Looper
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.models.tracking.GoogleTracker
import com.elsalin.kickcity.kt.backend.models.tracking.KCTracker
import com.elsalin.kickcity.kt.backend.models.tracking.MultiTracker
import com.elsalin.kickcity.kt.backend.models.tracking.YandexTracker
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig
import com.elsalin.kickcity.kt.frontend.utils.Configs
import com.elsalin.kickcity.settings.NotificationsSettings
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApplicationModule(private val kickcityApplication: KickcityApplication) {

    @Provides
    @Singleton
    fun provideKickcityApplication(): KickcityApplication = kickcityApplication

    @Provides
    @Singleton
    fun provideMainThreadHandler(): Handler = Handler(Looper.getMainLooper())

    @Provides
    @Singleton
    fun provideTracker(): KCTracker = MultiTracker(GoogleTracker.newInstance(kickcityApplication), YandexTracker())

    @Provides
    @Singleton
    fun provdeBasePresenterConfig(): BasePresenterConfig = Configs.provideDefaultPresenterConfig()

    @Provides
    @Singleton
    fun provideNotificationsSettings() = NotificationsSettings(kickcityApplication)

}
