/*
 * Shows the users who match a search query. newInstance stores the query as a fragment argument,
 * and onAttach restores it. onAttach then adds a delegate that gets the presenter through a
 * subcomponent built with that query, and the loaded presenter is assigned back to the list.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived

import android.content.Context

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.applicationComponent
import com.elsalin.kickcity.kt.frontend.lists.people.PeopleListFragment
import com.elsalin.kickcity.kt.frontend.utils.delegates.NonConfigDependenciesIntegrator
import com.elsalin.kickcity.kt.frontend.utils.delegates.NonConfigPresenterDelegate
import com.elsalin.kickcity.kt.frontend.utils.delegates.PresenterProviderComponent

@FragmentWithArgs
class SearchResultsListFragment : PeopleListFragment(), NonConfigDependenciesIntegrator<SearchResultsListPresenter> {
    @Arg lateinit var query: String

    companion object {
        fun newInstance(query: String): SearchResultsListFragment = SearchResultsListFragmentBuilder(query).build()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // query is lateinit and is filled only here, so anything that reads it, such as
        // createNewComponent or getTitle, needs this call to have run first.
        FragmentArgs.inject(this)
        addDelegate(NonConfigPresenterDelegate.newNonConfigDelegate(this))
    }

    override fun createNewComponent(): PresenterProviderComponent =
            context.applicationComponent.plus(SearchResultsModule(query))

    override fun onPresenterLoaded(presenter: SearchResultsListPresenter) {
        this.presenter = presenter
    }

    override fun getTitle(): String
        = context.getString(R.string.search_title, query)
}
