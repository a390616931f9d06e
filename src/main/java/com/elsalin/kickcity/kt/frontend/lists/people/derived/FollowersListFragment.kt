/*
 * Fragment listing a user's followers, configured by the optional oldUser argument. newInstance
 * writes the user into the fragment arguments, and onAttach injects them before it registers the
 * non-config presenter delegate. createNewComponent builds FollowersListModule from oldUser, and
 * onPresenterLoaded stores the presenter the delegate returns. When oldUser is null, the title
 * uses the own-list string.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived

import android.content.Context

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.applicationComponent
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.lists.people.PeopleListFragment
import com.elsalin.kickcity.kt.frontend.utils.delegates.NonConfigDependenciesIntegrator
import com.elsalin.kickcity.kt.frontend.utils.delegates.NonConfigPresenterDelegate
import com.elsalin.kickcity.kt.frontend.utils.delegates.PresenterProviderComponent

@FragmentWithArgs
class FollowersListFragment : PeopleListFragment(),
        NonConfigDependenciesIntegrator<FollowersListPresenter> {

    companion object {
        fun newInstance(user: User?): FollowersListFragment {
            val fragment = FollowersListFragmentBuilder().apply {
                // Only a non-null user is written into the arguments. With null the argument is
                // left out, which required = false allows, and oldUser stays null.
                user?.let { oldUser(it) }
            }.build()
            return fragment
        }
    }

    @Arg(required = false) var oldUser: User? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run before the delegate is added, because it fills oldUser from the arguments
        // and createNewComponent reads oldUser to build the module.
        FragmentArgs.inject(this)
        NonConfigPresenterDelegate.newNonConfigDelegate<FollowersListFragment, FollowersListPresenter>(this)
                .run(::addDelegate)
    }

    override fun createNewComponent(): PresenterProviderComponent =
            context.applicationComponent
                    .plus(FollowersListModule(oldUser))

    override fun onPresenterLoaded(presenter: FollowersListPresenter) {
        // Keeps the presenter handed back by the delegate in the PeopleListFragment property.
        this.presenter = presenter
    }

    /**
     * A null oldUser gives people_list_followers_yours. Otherwise oldUser's username is formatted
     * into someoneFollowersListTitle.
     */
    override fun getTitle(): String = when (oldUser) {
        null -> context.getString(R.string.people_list_followers_yours)
        else -> context.getString(R.string.someoneFollowersListTitle, oldUser!!.username)
    }
}
