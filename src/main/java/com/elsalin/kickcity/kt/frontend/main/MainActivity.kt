/*
 * Hosts the main screen: a feed fragment in the base container, a side drawer, and a bottom bar
 * fragment whose tab taps arrive through onItemClicked. Search, notifications and profile screens
 * are pushed over the feed with a back stack entry. New event, side bar items and profile actions
 * start other activities instead. Other fragments reach the bottom bar through the BottomBarHolder
 * methods to show, hide or highlight it, and the notifications fragment asks it to refresh its
 * counter.
 */
package com.elsalin.kickcity.kt.frontend.main

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.Menu
import android.view.View

import butterknife.ButterKnife

import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.frontend.categories.SelectCategoriesActivity
import com.elsalin.kickcity.kt.frontend.event.EventCreationActivity
import com.elsalin.kickcity.kt.frontend.lists.feed.MainFeedFragment
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarFragment
import com.elsalin.kickcity.kt.frontend.my_tickets.TicketListActivity
import com.elsalin.kickcity.kt.frontend.notifications.NotificationBaseFragment
import com.elsalin.kickcity.kt.frontend.notifications.NotificationMainFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.kt.frontend.utils.TooltipManager
import com.elsalin.kickcity.services.KickcityFirebaseHelperService
import com.elsalin.kickcity.ui.base.BaseActivity
import com.elsalin.kickcity.ui.find.FindEventsFragment
import com.elsalin.kickcity.ui.profile.MyProfileFragment
import com.elsalin.kickcity.ui.profile.edit.EditProfileActivity
import com.elsalin.kickcity.ui.settings.NotificationsSettingsActivity
import com.elsalin.kickcity.ui.sidebar.SideBarFragment

class MainActivity : BaseActivity(), BottomBarHolder, BottomBarFragment.BottomBarCallback, NotificationBaseFragment.Companion.NotificationFragmentCallback, MyProfileFragment.MyProfileFragmentCallback, SideBarFragment.SideBarItemClicksListener {

    /**
     * Bound lazily by bindView, so it can only be read once the content view holding drawer_layout
     * exists.
     */
    internal val drawerLayout: DrawerLayout by bindView(R.id.drawer_layout)

    /**
     * Container of the bottom bar fragment; showBottomBar, hideBottomBar and bottomBarView all
     * work on this view rather than on the fragment.
     */
    internal val bottomBarLayout: View by bindView(R.id.bottom_bar_layout)

    override fun getFragmentContainerRes(): Int {
        return R.id.activity_base_fragment_container
    }

    override fun getContentViewRes(): Int {
        return R.layout.activity_main
    }

    /**
     * The feed goes in with replace, which adds no back stack entry, so it stays beneath every tab
     * screen and TAB_HOME returns to it by popping. When the activity was opened with the
     * notification extra, the notifications tab is pushed over the feed at once.
     */
    override fun onFirstLaunch() {
        replace(MainFeedFragment(), MainFeedFragment::class.java.name)

        updateSideBar()

        if (intent.hasExtra(KickcityFirebaseHelperService.EXTRA_OPEN_NOTIFY_FRAGMENT)) {
            startBottomBarFragment(BottomBarFragment.TAB_NOTIFICATONS, NotificationMainFragment())
        }
    }

    override fun onReLaunch() {
        updateSideBar()
    }

    /**
     * If no SideBarFragment is found in its container, the user reload is simply skipped.
     */
    private fun updateSideBar() {
        val sideBarFragment = getFragmentIfInBackstack(SideBarFragment::class.java, R.id.activity_base_side_bar_fragment_container)
        sideBarFragment?.loadUser()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launcher MAIN intent reaching an instance that is not the task root means the app's
        // task already exists, so this instance finishes and the user returns to that task; the
        // early return also skips injection and binding.
        if (!isTaskRoot && this.intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && Intent.ACTION_MAIN == intent.action) {
            Log.w("MAIN_ACTIVITY", "Main Activity is not the root. Finishing Main Activity instead of launching.")
            finish()
            return
        }
        KickcityApplication.getApplicationComponent(this).plus(MainActivityModule()).inject(this)

        ButterKnife.bind(this)
    }

    /**
     * Each toolbar set here gets a new drawer toggle; syncState makes the hamburger icon match the
     * drawer's current open or closed state.
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        val drawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        supportActionBar?.apply {
            setDisplayUseLogoEnabled(true)

            // Set the hamburger button
            setHomeButtonEnabled(true)

            // Set the logo
            setIcon(R.drawable.logo_small)
            setLogo(R.drawable.logo_small)

            // Disable the default title
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_activity, menu)
        return true
    }

    /**
     * An open drawer takes the back press first; normal back navigation runs only when it is
     * closed.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every caller, including the tooltip, highlighting and counter refresh, fails with
     * IllegalStateException if the bottom bar fragment is not yet in its container.
     */
    fun getBottomBar(): BottomBarFragment {
        return getFragmentIfInBackstack(BottomBarFragment::class.java, R.id.bottom_bar_layout)
            ?: throw IllegalStateException("Can't find bottom bar!")
    }

    /**
     * Anchors the create_events tooltip to the new event icon, with the drawer passed as the root
     * view.
     */
    fun onBottomBarTipRequested() {
        val anchor = getBottomBar().newEventView
        TooltipManager(this, "create_events", R.string.tooltip_bottom_bar_new_event, drawerLayout, anchor).showIfNeeded()
    }

    /**
     * Side bar positions map as follows: 0 opens categories, 1 edit profile, 2 notification
     * settings, and 4 logs out. Any other position, 3 included, does nothing.
     */
    override fun onSideBarItemClicked(item: Int) {
        when(item) {
            0 -> {
                val intentCategory = Intent(this,
                        SelectCategoriesActivity::class.java)
                startActivity(intentCategory)
            }
            1 -> {
                val accountSettings = Intent(this, EditProfileActivity::class.java)
                startActivity(accountSettings)
            }
            2 -> {
                val intentNotifications = Intent(this,
                        NotificationsSettingsActivity::class.java)
                startActivity(intentNotifications)
            }
            4 -> {
                logOut()
            }
        }
    }

    /**
     * Closes the drawer, then finds the feed by the class name tag it was added with in
     * onFirstLaunch and refreshes it for the new city.
     */
    override fun onCityChanged() {
        drawerLayout.closeDrawer(GravityCompat.START)
        getFragmentOrThrow(MainFeedFragment::class.java, MainFeedFragment::class.java.name)
            .refreshFeed()
    }

    /**
     * Home pops when the stack has entries, revealing the feed. Search, notifications and profile
     * go through startBottomBarFragment. New event opens a separate activity and leaves the
     * current screen in place. Any other id throws.
     */
    override fun onItemClicked(button: Long) {
        when (button) {
            BottomBarFragment.TAB_HOME -> {
                if (supportFragmentManager.backStackEntryCount >= 1) {
                    popBackstack()
                }
            }
            BottomBarFragment.TAB_SEARCH -> {
                startBottomBarFragment(BottomBarFragment.TAB_SEARCH, FindEventsFragment())
            }
            BottomBarFragment.TAB_NEW_EVENT -> {
                startActivity(EventCreationActivity.getIntent(this))
            }
            BottomBarFragment.TAB_NOTIFICATONS -> {
                startBottomBarFragment(BottomBarFragment.TAB_NOTIFICATONS, NotificationMainFragment())
            }
            BottomBarFragment.TAB_PROFILE -> {
                startBottomBarFragment(BottomBarFragment.TAB_PROFILE, MyProfileFragment())
            }
            else -> {
                throw IllegalStateException("Unknown tab selected")
            }
        }
    }

    override fun onEditProfileRequested() {
        startActivity(Intent(this, EditProfileActivity::class.java))
    }

    override fun onShowMyTicketsRequested() {
        startActivity(Intent(this, TicketListActivity::class.java))
    }

    /**
     * Moves only the highlight in the bottom bar; the shown fragment is untouched.
     */
    override fun setCurrentButton(button: Long) {
        getBottomBar().setCurrentButton(button)
    }

    override fun showBottomBar() {
        bottomBarLayout.visibility = View.VISIBLE
    }

    override fun hideBottomBar() {
        bottomBarLayout.visibility = View.GONE
    }

    override val bottomBarView: View get() {
        return bottomBarLayout
    }

    override fun onNewNotificationsCounterUpdated() {
        getBottomBar().refreshCounter()
    }

    /**
     * Pops first when the stack is not empty, then pushes the new fragment with its class name as
     * both tag and back stack name. For example, with profile pushed over the feed, choosing
     * search pops the profile entry and pushes search over the feed.
     */
    private fun startBottomBarFragment(button: Long, fragment: Fragment) {
        if (supportFragmentManager.backStackEntryCount != 0) {
            popBackstack()
        }
        replaceWithBackstack(fragment, fragment.javaClass.name, fragment.javaClass.name)
    }
}
