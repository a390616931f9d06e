/*
 * Hosts one people-list screen whose content is chosen by an integer task extra. The companion
 * builds intents for followed users, followers or a search query. onFirstLaunch reads that extra
 * back, creates the matching PeopleListFragment and places it in the fragment container. The home
 * action simply finishes the activity.
 */
package com.elsalin.kickcity.kt.frontend.lists.people

import android.content.Context
import android.content.Intent
import android.view.MenuItem

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowedListFragment
import com.elsalin.kickcity.kt.frontend.lists.people.derived.FollowersListFragment
import com.elsalin.kickcity.kt.frontend.lists.people.derived.SearchResultsListFragment
import com.elsalin.kickcity.ui.base.BaseActivity

class PeopleListActivity : BaseActivity() {

    companion object {
        /**
         * The intent builders write these keys and task numbers, and createFragment reads them, so
         * a change on one side must be made on both.
         */
        val KEY_TASK = "task"
        val TASK_FOLLOWED = 0
        val TASK_FOLLOWERS = 1
        val TASK_SEARCH = 2
        val KEY_QUERY = "query"
        val KEY_USER = "user"

        fun getFollowedUsersIntent(context: Context, user: User?): Intent {
            val intent = Intent(context, PeopleListActivity::class.java)
            intent.putExtra(KEY_TASK, TASK_FOLLOWED)
            intent.putExtra(KEY_USER, user)
            return intent
        }

        fun getFollowersUsersIntent(context: Context, user: User?): Intent {
            val intent = Intent(context, PeopleListActivity::class.java)
            intent.putExtra(KEY_TASK, TASK_FOLLOWERS)
            intent.putExtra(KEY_USER, user)
            return intent
        }

        fun getSearchIntent(context: Context, query: String): Intent {
            val intent = Intent(context, PeopleListActivity::class.java)
            intent.putExtra(KEY_TASK, TASK_SEARCH)
            intent.putExtra(KEY_QUERY, query)
            return intent
        }
    }

    override fun getFragmentContainerRes(): Int = R.id.peopleListFragmentContainerView

    override fun getContentViewRes(): Int = R.layout.activity_people_list

    override fun onFirstLaunch() {
        val fragment = createFragment()
        replace(fragment, fragment::class.java.name)
    }

    /**
     * A missing task extra falls back to TASK_FOLLOWED. An unknown number, such as 3, reaches the
     * else branch and throws.
     */
    private fun createFragment(): PeopleListFragment =
        when (intent.getIntExtra(KEY_TASK, TASK_FOLLOWED)) {

            TASK_FOLLOWED -> {
                // The user may be null, because the intent builders accept User?. The !! throws if
                // the intent carries no extras bundle at all.
                FollowedListFragment.newInstance(intent.extras!!.getParcelable(KEY_USER))
            }

            TASK_FOLLOWERS -> {
                FollowersListFragment.newInstance(intent.extras!!.getParcelable(KEY_USER))
            }

            TASK_SEARCH -> {
                // A search intent without a query string throws instead of opening the search
                // fragment.
                val query = intent.extras!!.getString(KEY_QUERY) ?:
                        throw IllegalArgumentException("No search query")
                SearchResultsListFragment.newInstance(query)
            }

            else -> {
                throw IllegalArgumentException("Wrong task: ${intent.getIntExtra(KEY_TASK, TASK_FOLLOWED)}")
            }
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
