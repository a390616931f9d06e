/*
 * Supplies the four feed pages to a fragment pager. getItem builds a new fragment for positions 0
 * to 3, getCount reports the fixed page count, and getPageTitle reads titles resolved once at
 * construction, so list index and position must stay in step.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed

import android.content.Context
import android.support.v4.app.FragmentManager
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.frontend.base.SmartFragmentStatePagerAdapter
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.AllEventsFragment
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.FriendsEventsFragment
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.NearEventsFragment
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.NowEventsFragment

class EventsViewPagerAdapter(context: Context, fm: FragmentManager) : SmartFragmentStatePagerAdapter(fm) {
    companion object {
        /**
         * getCount returns this value, so it must match the branches in getItem and the size of
         * titles, or the pager asks for a position that throws.
         */
        private var COUNT = 4
    }

    private val titles = listOf(R.string.near, R.string.now_events, R.string.near_events, R.string.friends).map { context.getString(it) }

    override fun getItem(position: Int): FeedFragment {
        return when (position) {
            0 -> AllEventsFragment()
            1 -> NowEventsFragment()
            2 -> NearEventsFragment()
            3 -> FriendsEventsFragment()
            else -> throw IllegalArgumentException()
        }
    }

    override fun getCount(): Int {
        return COUNT
    }

    // Returns the page title
    override fun getPageTitle(position: Int): String {
        // Any position outside 0 to 3 throws IndexOutOfBoundsException.
        return titles[position]
    }
}
