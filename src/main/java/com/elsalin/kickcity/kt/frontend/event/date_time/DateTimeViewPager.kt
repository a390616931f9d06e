/*
 * A ViewPager that sizes itself to its tallest child and ignores swipe gestures, so pages change
 * only when code sets them, for example through tab selection.
 */
package com.elsalin.kickcity.kt.frontend.event.date_time

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class DateTimeViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each child is measured with an unconstrained height and the largest result wins. For
        // example, children of 300 and 420 px give an exact 420 px. With no children the height is
        // 0.
        var height = 0
        for (i in 0..childCount - 1) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }

        val heightMeasure = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

        super.onMeasure(widthMeasureSpec, heightMeasure)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // prevent swiping ViewPager
        return false
    }

    /**
     * Returning true consumes touches that reach the pager itself, so they neither scroll it nor
     * pass up to its parent.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // prevent swiping ViewPager
        return true
    }
}
