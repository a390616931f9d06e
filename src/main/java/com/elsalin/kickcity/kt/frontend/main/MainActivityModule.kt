/*
 * Dagger module giving MainActivity's subcomponent a GoogleApiPresenter, built from the
 * application and a GoogleApiModel that the parent component must supply.
 */
package com.elsalin.kickcity.kt.frontend.main

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.GoogleApiModel

import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {

    @Provides
    internal fun providePresenter(kickcityApplication: KickcityApplication,
                                  googleApiModel: GoogleApiModel): GoogleApiPresenter {
        return GoogleApiPresenter(kickcityApplication, googleApiModel)
    }

}
