/*
 * Dagger module bound to one search query. Each presenter it provides wraps the shared base config
 * together with that query in a StringPresenterConfig.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig
import com.elsalin.kickcity.kt.frontend.utils.StringPresenterConfig

import dagger.Module
import dagger.Provides

@Module
class SearchResultsModule(private val query: String) {
    @Provides
    fun providePresenter(kickcityApplication: KickcityApplication,
                         basePresenterConfig: BasePresenterConfig): SearchResultsListPresenter =
            SearchResultsListPresenter(kickcityApplication, StringPresenterConfig(basePresenterConfig, query))
}
