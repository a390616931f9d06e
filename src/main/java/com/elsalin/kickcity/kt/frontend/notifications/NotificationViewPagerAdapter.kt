/*
 * Pager adapter for the two notification tabs, activity and requests. Titles come from string
 * resources, and each position creates a fresh fragment for that tab.
 */
package com.elsalin.kickcity.kt.frontend.notifications

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.frontend.base.SmartFragmentStatePagerAdapter

class NotificationViewPagerAdapter(context: Context, fragmentManager: FragmentManager): SmartFragmentStatePagerAdapter(fragmentManager) {

    /**
     * List of titles.
     */
    private val titles: List<String> = listOf(R.string.notifications_tab_activity_title, R.string.notifications_tab_requests_title)
            .map(context::getString)

    /**
     * Positions 0 and 1 must stay in the same order as the titles list. Any other position throws.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> NotificationActivitiesFragment()
        1 -> NotificationRequestsFragment()
        else -> throw IllegalArgumentException("No such tab")
    }

    /**
     * The page count comes from the titles, so adding a tab needs a title and a getItem branch.
     */
    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): String = titles[position]
}
