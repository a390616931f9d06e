/*
 * Shows an inflated text tooltip anchored to a view inside a root layout, but only on some calls.
 * A counter per tooltipId, kept in a private SharedPreferences file, decides when. showIfNeeded
 * reads and advances that counter and calls show, which builds the tooltip with the Tooltip
 * library and sizes its tip and padding from resource dimensions.
 */
package com.elsalin.kickcity.kt.frontend.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.support.annotation.StringRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenchtose.tooltip.Tooltip
import com.fenchtose.tooltip.TooltipAnimation
import com.elsalin.kickcity.R

class TooltipManager @JvmOverloads constructor(
        private val context: Context,
        private val tooltipId: String,
        @StringRes private val tooltipText: Int,
        private val rootView: ViewGroup,
        private val anchorView: View,
        private val tooltipPosition: Int = 1,
        private val tooltipAnimation: Int? = 2
) {
    companion object {
        private val PREFS_FILE = "com.elsalin.kickcity.prefs.tooltips"
        private val PERIOD = 5
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

    private fun show() {
        val content = LayoutInflater.from(context).inflate(R.layout.layout_tooltip, null, false)
        val text = content.findViewById(R.id.text) as TextView
        text.setText(tooltipText)
        val tipSide = context.resources.getDimensionPixelOffset(R.dimen.abc_action_bar_stacked_tab_max_width)
        // A null tooltipAnimation leaves out the animate step entirely.
        val builder = Tooltip.Builder(context)
                .anchor(anchorView, tooltipPosition)
                .apply { tooltipAnimation?.let { animate(TooltipAnimation(it)) } }
                .autoAdjust(true)
                .checkForPreDraw(true)
                .cancelable(true)
                .content(content)
                .into(rootView)
                .withTip(Tooltip.Tip(tipSide * 2, tipSide, Color.WHITE,
                        context.resources.getDimensionPixelOffset(R.dimen.abc_list_item_padding_horizontal_material)))
                .withPadding(context.resources.getDimensionPixelOffset(R.dimen.abc_action_bar_default_padding_start_material))
                .debug(false)
        val tooltip = builder.show()
        // Elevation exists only on API 21 and later, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21)
            tooltip.setElevation(context.resources.getDimensionPixelOffset(R.dimen.design_fab_elevation).toFloat())
    }

    // Shows the tooltip once every PERIOD calls for the same tooltipId
    fun showIfNeeded() {
        // The stored count cycles from 0 to PERIOD-1. With PERIOD 5, reads of 0,1,2,3,4 store
        // 1,2,3,4,0, so calls 1, 6 and 11 show the tooltip. A missing key reads as 0, so a new id
        // shows on its first call.
        val count = prefs.getInt(tooltipId, 0)
        if (count % PERIOD == 0) {
            show()
        }
        // The counter advances even when nothing is shown, and apply saves it in the background.
        prefs.edit().putInt(tooltipId, (count + 1) % PERIOD).apply()
    }
}
