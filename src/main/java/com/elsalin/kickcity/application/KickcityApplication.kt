/*
 * Application class that builds the Dagger graph once at start-up and stores it in
 * applicationComponent. In onCreate it also initializes Paper, RxActivityResult, RxPaparazzo, VK,
 * Facebook and, outside tests, Yandex Metrica. Other code obtains the graph through the companion
 * helpers or the Context extension properties at the bottom, all of which cast the application
 * context to this class.
 */
package com.elsalin.kickcity.application

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.galleto.rx_paparazzo.RxPaparazzo
import com.elsalin.kickcity.application.modules.ApplicationModule
import com.elsalin.kickcity.application.modules.PersistenceModule
import com.vk.sdk.VKSdk
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import io.paperdb.Paper

import rx_activity_result.RxActivityResult

open class KickcityApplication : Application() {

    companion object {
        /**
         * Works from any Context because it goes through applicationContext. It throws
         * ClassCastException if the running Application is not this class or a subclass.
         */
        @JvmStatic fun getApplication(context: Context): KickcityApplication =
                context.applicationContext as KickcityApplication
        @JvmStatic fun getApplicationComponent(context: Context): ApplicationComponent =
                getApplication(context).applicationComponent
    }

    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException. The private setter keeps outside code from replacing
     * the graph.
     */
    lateinit var applicationComponent: ApplicationComponent
        private set
    private var isTestApplication = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed before classes from secondary dex files load, which is why it
        // runs here, ahead of onCreate.
        MultiDex.install(this)
    }

    /**
     * Subclasses can override this to return true, which makes onCreate skip Yandex Metrica
     * activation.
     */
    protected open fun isTestApplication(): Boolean = isTestApplication

    override fun onCreate() {
        super.onCreate()

        // Built first so the graph exists before the later steps run and before activities or
        // services created afterwards read it.
        applicationComponent = initApplicationComponent()

        Paper.init(this);

        RxActivityResult.register(this);

        RxPaparazzo.register(this);

        VKSdk.initialize(this);

        initFacebook()


        if (!isTestApplication()) {
            initYandexMetrica()
        }
    }

    private fun initYandexMetrica() {
        val conf = YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY")
        conf.setReportCrashesEnabled(true)
        conf.setAppVersion("1.2.0")
        YandexMetrica.activate(applicationContext, conf.build())
        YandexMetrica.enableActivityAutoTracking(this)
    }

    protected fun initFacebook() {
        FacebookSdk.sdkInitialize(this)
        AppEventsLogger.activateApp(this)
    }

    protected open fun initApplicationComponent(): ApplicationComponent = createApplicationComponentBuilder().build()

    /**
     * Subclasses can override this to swap modules before build() is called. ApplicationModule and
     * PersistenceModule receive this Application; the remaining modules are left for the builder
     * to create.
     */
    protected open fun createApplicationComponentBuilder() : DaggerApplicationComponent.Builder {
        return DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .persistenceModule(PersistenceModule(this))
    }
}

val Context.kickcityApplication: KickcityApplication
    get() = applicationContext as KickcityApplication
val Context.applicationComponent: ApplicationComponent
    get() = kickcityApplication.applicationComponent
