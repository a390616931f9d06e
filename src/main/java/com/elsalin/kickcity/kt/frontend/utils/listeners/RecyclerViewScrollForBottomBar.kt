/*
 * Hides a bottom bar once the list has scrolled far enough downward and shows it again on the next
 * upward scroll. While the bar is visible, downward deltas add up in sumYPositive. Once the total
 * passes 30, the bar slides down by its own height. A later negative delta resets the total and
 * slides the bar back.
 */
package com.elsalin.kickcity.kt.frontend.utils.listeners

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.LinearInterpolator

import com.elsalin.kickcity.kt.frontend.main.BottomBarHolder

class RecyclerViewScrollForBottomBar(bottomBarHolder: BottomBarHolder) : RecyclerView.OnScrollListener() {
    private val bottomBar: View = bottomBarHolder.bottomBarView

    private var sumYPositive = 0
    private var isHidden = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        recalculateSum(dy)

        // Example: deltas of 10, 15 and 10 add up to 35 on the third event, which hides the bar.
        // Upward scrolls while the bar is visible never lower the total.
        if (!isHidden && sumYPositive > 30 /* todo: remove it magic */) {
            isHidden = true
            bottomBar.animate().translationY(bottomBar.height.toFloat()).setDuration(200).setInterpolator(LinearInterpolator()).start()
        } else if (isHidden && dy < 0) {
            isHidden = false
            bottomBar.animate().translationY(0f).setDuration(200).setInterpolator(LinearInterpolator()).start()
        }
    }

    private fun recalculateSum(dy: Int) {
        // This runs before the show check in onScrolled, so the total is already zero when the bar
        // comes back.
        if (isHidden) {
            if (dy < 0 && sumYPositive != 0) {
                sumYPositive = 0
            }
        } else {
            if (dy > 0) {
                sumYPositive += dy
            }
        }
    }
}
