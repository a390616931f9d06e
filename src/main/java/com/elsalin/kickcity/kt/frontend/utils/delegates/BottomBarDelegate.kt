/*
 * Keeps a BottomBarHolder activity in step with a fragment. When the fragment's view is created,
 * the delegate selects the fragment's bottom bar button and resets the bar's vertical offset. If a
 * RecyclerViewsProvider was given, it also adds a RecyclerViewScrollForBottomBar listener to each
 * list the provider returns. When the view is destroyed, all scroll listeners are cleared from
 * those lists.
 */
package com.elsalin.kickcity.kt.frontend.utils.delegates

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View

import com.elsalin.kickcity.kt.frontend.main.BottomBarHolder
import com.elsalin.kickcity.kt.frontend.utils.listeners.RecyclerViewScrollForBottomBar
import com.elsalin.kickcity.ui.delegates.FragmentDelegate

class BottomBarDelegate: FragmentDelegate {

    /**
     * Remembers the lists hooked up in onViewCreated so onDestroyView can release them; it stays
     * empty when there is no provider or the activity is not a BottomBarHolder.
     */
    private var recyclerViews = listOf<RecyclerView>()
    private val target: Fragment
    private val provider: RecyclerViewsProvider?
    private var bottomBarButton: Long

    constructor(target: Fragment, bottomBarButton: Long): super() {
        this.target = target
        this.provider = null
        this.bottomBarButton = bottomBarButton
    }

    constructor(target: Fragment, provider: RecyclerViewsProvider, bottomBarButton: Long): super() {
        this.target = target
        this.provider = provider
        this.bottomBarButton = bottomBarButton
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (target.activity as? BottomBarHolder)?.let{ fragment ->
            /*set the bottom bar button*/
            fragment.setCurrentButton(bottomBarButton)
            // Puts the bar back at its laid-out position, undoing any offset left by scrolling in
            // another screen.
            fragment.bottomBarView.translationY = 0f

            /*process potential scrollers*/
            provider?.let {
                // filterNotNull drops null entries that a provider written in Java could still
                // return despite the declared type.
                recyclerViews = it.provideRecyclerViews().filterNotNull()
                recyclerViews.forEach { recyclerView ->
                    recyclerView.addOnScrollListener(RecyclerViewScrollForBottomBar(fragment))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearOnScrollListeners removes every listener on each list, not only the one added in
        // onViewCreated.
        recyclerViews.forEach { recyclerView ->
            recyclerView.clearOnScrollListeners()
        }
    }

    interface RecyclerViewsProvider{
        fun provideRecyclerViews(): List<RecyclerView>
    }
}
