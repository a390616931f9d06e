/*
 * Hosts the category picker as a first-run step. It shows the selection fragment under the
 * initial-selection title, hides the up arrow and ignores back presses. The proceed menu action is
 * the only way forward, and it swaps this screen for MainActivity.
 */
package com.elsalin.kickcity.kt.frontend.categories

import android.view.Menu
import android.view.MenuItem

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.frontend.main.MainActivity
import com.elsalin.kickcity.ui.utils.replaceActivity

class InitialSelectCategoriesActivity : SelectCategoriesActivity() {

    override fun onFirstLaunch() {
        val fragment = SelectCategoriesFragmentBuilder.newSelectCategoriesFragment(R.string.title_initial_select_categories)
        replace(fragment, SelectCategoriesFragment::class.java.name)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuRes = R.menu.menu_initial_select_categories
        menuInflater.inflate(menuRes, menu)
        // The up arrow is hidden because the parent's home handler would call finish and end the
        // flow without going to MainActivity.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_proceed -> {
                proceedToNextStep()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Back navigation is disabled during the initial category selection
    override fun onBackPressed() {}

    fun proceedToNextStep() {
        replaceActivity(this, MainActivity::class.java)
    }

}
