/*
 * Container screen for notifications. A ViewPager is filled with pages by
 * NotificationViewPagerAdapter and linked to a TabLayout, so the tabs follow the pages. On attach
 * it adds a TrackingDelegate. When the host activity is a BottomBarHolder, it marks the
 * notifications tab as the current bottom-bar button.
 */
package com.elsalin.kickcity.kt.frontend.notifications

import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.frontend.main.BottomBarHolder
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.delegates.TrackingDelegate
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarFragment

class NotificationMainFragment : KotterknifeFragment() {
	override fun getLayoutResource() = R.layout.notification_main_fragment
	internal val tabLayout by bindView<TabLayout>(R.id.tab_layout)
	internal val viewPager by bindView<ViewPager>(R.id.view_pager)

	override fun onAttach(context: Context?) {
		super.onAttach(context)
		addDelegate(TrackingDelegate(this))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val activity = activity as AppCompatActivity
		if (activity is BottomBarHolder) {
			activity.setCurrentButton(BottomBarFragment.TAB_NOTIFICATONS)
		}

		// The adapter gets childFragmentManager because the page fragments live inside this
		// fragment's view.
		viewPager.adapter = NotificationViewPagerAdapter(context, childFragmentManager)
		tabLayout.setupWithViewPager(viewPager)
	}
}
