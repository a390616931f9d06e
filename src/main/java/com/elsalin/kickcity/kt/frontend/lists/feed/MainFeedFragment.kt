/*
 * Home screen that holds several event pages behind tabs. onViewCreated marks the home button when
 * the activity is a BottomBarHolder. It then attaches an EventsViewPagerAdapter, which uses the
 * child fragment manager, to the pager and links the tab strip to it. refreshFeed lets outside
 * code refresh every page that has been created at once.
 */
package com.elsalin.kickcity.kt.frontend.lists.feed

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.frontend.main.BottomBarHolder
import com.elsalin.kickcity.kt.frontend.utils.KotterKnife
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.base.TrackedFragment
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarFragment

class MainFeedFragment : TrackedFragment() {

    private lateinit var viewPagerAdapter: EventsViewPagerAdapter
    private val tabLayout: TabLayout by bindView(R.id.events_tabs)
    private val viewPager: ViewPager by bindView(R.id.events_view_pager)

    override fun getLayoutResource() = R.layout.fragment_main_feed

    override fun onAttach(context: Context) {
        super.onAttach(context)
        addDelegate(ActionBarDelegate.newActionBarDelegateWithoutTitle(this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KotterKnife.reset(this)

        val activity = activity as AppCompatActivity
        // Only a BottomBarHolder gets the home button selected. The cast above still requires an
        // AppCompatActivity.
        if (activity is BottomBarHolder) {
            activity.setCurrentButton(BottomBarFragment.TAB_HOME)
        }

        setUpViewPager()
    }

    private fun setUpViewPager() {
        // childFragmentManager nests the pages inside this fragment, so their lifecycle follows
        // this fragment's.
        viewPagerAdapter = EventsViewPagerAdapter(context, childFragmentManager)
        viewPager.adapter = viewPagerAdapter
        tabLayout.setupWithViewPager(viewPager)
    }

    @SuppressWarnings("WeakerAccess")
    fun refreshFeed() = (0..viewPagerAdapter.count - 1).mapNotNull {
        viewPagerAdapter.getRegisteredFragment(it)
    }.filterIsInstance<FeedFragment>().forEach { it.refreshFeed() }
}
