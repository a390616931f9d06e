/*
 * Single-fragment screen that shows the category picker titled select_category and closes itself
 * when the action-bar home button is pressed, passing other items to the base handling.
 */
package com.elsalin.kickcity.kt.frontend.categories

import android.support.v4.app.Fragment
import android.view.MenuItem

import com.elsalin.kickcity.R
import com.elsalin.kickcity.ui.base.SingleFragmentActivity

open class SelectCategoriesActivity : SingleFragmentActivity() {

    override fun getFragment(): Fragment {
        return SelectCategoriesFragmentBuilder.newSelectCategoriesFragment(R.string.select_category)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
