/*
 * Provides a new, unscoped SelectCategoriesPresenter for each injection, built from a
 * KickcityApplication that the enclosing graph must supply.
 */
package com.elsalin.kickcity.kt.frontend.categories

import com.elsalin.kickcity.application.KickcityApplication

import dagger.Module
import dagger.Provides

@Module
class SelectCategoriesFragmentModule {
    @Provides internal fun provideSelectCategoriesPresenter(kickcityApplication: KickcityApplication): SelectCategoriesPresenter {
        return SelectCategoriesPresenter(kickcityApplication)
    }
}
