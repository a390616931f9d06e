/*
 * Supplies the tab titles for a two-page date and time pager, loading both labels from string
 * resources once, when the adapter is built.
 */
package com.elsalin.kickcity.kt.frontend.event.date_time

import android.support.v4.view.ViewPager
import com.elsalin.kickcity.R
import com.elsalin.kickcity.ui.base.BaseFragmentlessViewPagerAdapter

class DateAndTimeAdapter(viewPager: ViewPager) : BaseFragmentlessViewPagerAdapter(viewPager) {

    private val dateString: String
    private val timeString: String

    init {

        dateString = context.getString(R.string.fragment_date_time_date)
        timeString = context.getString(R.string.fragment_date_time_time)
    }

    /**
     * Position 0 is the date page and 1 is the time page. Any other position falls back to the
     * base adapter.
     */
    override fun getPageTitle(position: Int): CharSequence {
        when (position) {
            0 -> return dateString

            1 -> return timeString

            else -> return super.getPageTitle(position)
        }
    }
}
