/*
 * Supplies a two-page pager for one event, building general and full info pages from the same
 * Event; the accessors fetch already-registered pages by the same positions getItem uses.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.frontend.base.SmartFragmentStatePagerAdapter

class FullscreenEventViewPagerAdapter(
        context: Context,
        fragmentManager: FragmentManager,
        private val event: Event
) : SmartFragmentStatePagerAdapter(fragmentManager) {


    override fun getItem(position: Int): Fragment {

        // Any position other than 0 or 1 falls back to the general-info page.
        val result: Fragment = when (position) {
            0 -> GeneralInfoEventFragmentBuilder(event).build()
            1 -> FullInfoEventFragmentBuilder(event).build()
            else -> GeneralInfoEventFragmentBuilder(event).build()
        }

        return result
    }

    /**
     * Two pages, matching the two positions getItem maps.
     */
    override fun getCount() = COUNT

    /**
     * Index 0 must match getItem's general-info position, or this cast fails.
     */
    fun getGeneralInfoFragment() = getRegisteredFragment(0) as GeneralInfoEventFragment

    fun getFullInfoEventFragment() = getRegisteredFragment(1) as FullInfoEventFragment

    companion object {
        private var COUNT = 2
    }



}
