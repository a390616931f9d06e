/*
 * Dagger subcomponent that installs SearchResultsModule to provide the search results presenter.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived

import com.elsalin.kickcity.kt.frontend.utils.delegates.PresenterProviderComponent

import dagger.Subcomponent

@Subcomponent(modules = arrayOf(SearchResultsModule::class))
interface SearchResultsComponent : PresenterProviderComponent
