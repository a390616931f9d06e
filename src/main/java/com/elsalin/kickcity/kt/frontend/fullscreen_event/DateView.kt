/*
 * Compound view that inflates its own date layout into itself and shows one date split across four
 * text fields. setDate must be called to fill them.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.frontend.utils.bindView
import org.joda.time.DateTime

class DateView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val weekday: TextView by bindView(R.id.weekday)
    private val month: TextView by bindView(R.id.month)
    private val day: TextView by bindView(R.id.day)
    private val year: TextView by bindView(R.id.year)

    /**
     * Inflation has to happen during construction, before any setDate call reads the bound
     * TextViews.
     */
    init {
        init(context)
    }

    private fun init(context: Context) {
        // Passing this as the root attaches the layout's children to this LinearLayout, so the
        // weekday, month, day and year ids resolve from here.
        LayoutInflater.from(context).inflate(R.layout.view_date, this);
        ButterKnife.bind(this);
    }

    fun setDate(date: DateTime) {
        // Joda patterns: EEEE and MMMM give full weekday and month names in the default locale,
        // and dd is zero-padded, so day 5 shows as "05".
        weekday.text = date.toString("EEEE")
        month.text = date.toString("MMMM")
        day.text = date.toString("dd")
        year.text = date.toString("yyyy")
    }
}
