/*
 * On each resume, reports the fragment's simple class name as the current screen to KCTracker
 * after a 300 ms delay, but only if the fragment still has a view.
 */
package com.elsalin.kickcity.ui.delegates

import android.support.v4.app.Fragment

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.models.tracking.KCTracker

/**
 * Class responsible for creating tracking events for fragments.
 */

class TrackingDelegate(private val target: Fragment) : FragmentDelegate() {

    private val tracker: KCTracker

    init {
        // The fragment must already be attached when the delegate is built; otherwise activity is
        // null and the !! throws.
        tracker = KickcityApplication.getApplicationComponent(target.activity!!).getTracker()
    }

    override fun onResume() {
        val view = target.view
        if (view == null) return

        view.postDelayed(Runnable {
            // The view can be destroyed during the 300 ms delay, so it is checked again before
            // tracking.
            if (target.view != null) {
                tracker.setScreen(target.javaClass.simpleName)
            }
        }, 300)
    }
}
