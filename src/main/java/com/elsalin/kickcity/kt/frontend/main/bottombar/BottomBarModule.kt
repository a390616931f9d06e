/*
 * Dagger module supplying BottomBarFragment's presenter, built from the application object
 * provided by the parent component.
 */
package com.elsalin.kickcity.kt.frontend.main.bottombar

import com.elsalin.kickcity.application.KickcityApplication

import dagger.Module
import dagger.Provides

@Module
class BottomBarModule {

    @Provides
    fun providePresenter(application: KickcityApplication): BottomBarPresenter {
        return BottomBarPresenter(application)
    }
}
