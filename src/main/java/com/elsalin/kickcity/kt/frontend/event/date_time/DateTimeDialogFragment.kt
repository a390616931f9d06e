/*
 * Shows a dialog that cannot be cancelled by tapping outside, where the user picks a date and a
 * 24-hour time on two tabbed pages, then passes both to the host activity. onCreateDialog inflates
 * the layout, links the pager to its tabs, restores any saved bundles and pushes them into the
 * pickers through syncUI. onSaveInstanceState reads the pickers back into bundles, so a recreated
 * dialog shows the same values. Only the OK button reports a result.
 */
package com.elsalin.kickcity.kt.frontend.event.date_time

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.DialogFragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.TimePicker
import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.backend.utils.DateBundle
import com.elsalin.kickcity.kt.backend.utils.TimeBundle

class DateTimeDialogFragment : DialogFragment() {
    /**
     * These hold the restored or last-saved values. When they are null, the pickers keep their own
     * defaults.
     */
    private var dateBundle: DateBundle? = null
    private var timeBundle: TimeBundle? = null

    lateinit private var tabLayout: TabLayout
    lateinit private var viewPager: ViewPager
    lateinit private var datePicker: DatePicker
    lateinit private var timePicker: TimePicker

    /**
     * The host activity must implement this. onAttach checks it, and the OK handler casts the
     * activity to it.
     */
    interface DateTimeDialogFragmentCallbacks {
        fun onDateAndTimePicked(dateBundle: DateBundle, timeBundle: TimeBundle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AssertionsUtils.assertActivityImplementsInterface(activity, DateTimeDialogFragmentCallbacks::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_date_time, null)
        tabLayout = view.findViewById(R.id.tabLayoutDateAndTime) as TabLayout
        viewPager = view.findViewById(R.id.viewPagerDateAndTime) as ViewPager
        datePicker = view.findViewById(R.id.datePicker) as DatePicker
        timePicker = view.findViewById(R.id.timePicker) as TimePicker
        // The adapter only supplies page titles, which setupWithViewPager uses to label the tabs.
        // Both pickers come from the inflated layout.
        viewPager.adapter = DateAndTimeAdapter(viewPager)
        tabLayout.setupWithViewPager(viewPager)
        timePicker.setIs24HourView(true)

        // hide the calendar view of the date picker below Lollipop
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            datePicker.setCalendarViewShown(false)

        if (savedInstanceState != null) {
            timeBundle = savedInstanceState.getParcelable(KEY_TIME_BUNDLE)
            dateBundle = savedInstanceState.getParcelable(KEY_DATE_BUNDLE)
        }

        // This must run after the pickers are bound and the bundles restored, because it reads
        // both.
        syncUI()

        return AlertDialog.Builder(context, R.style.StandardAlertDialog)
                .setCancelable(false)
                .setView(view)
                .setPositiveButton(R.string.ok, { _, _ -> (activity as DateTimeDialogFragmentCallbacks).onDateAndTimePicked(getDateBundle(), getTimeBundle()) })
                .setNegativeButton(R.string.cancel, null)
                .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This refreshes the fields before storing them. It relies on onCreateDialog having
        // already bound the lateinit pickers.
        timeBundle = getTimeBundle()
        dateBundle = getDateBundle()
        outState.putParcelable(KEY_TIME_BUNDLE, timeBundle)
        outState.putParcelable(KEY_DATE_BUNDLE, dateBundle)
    }

    private fun syncUI() {
        timeBundle?.let {
            // TimePicker.hour and minute exist only from API 23. Older versions use currentHour
            // and currentMinute instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker.hour = it.hour
                timePicker.minute = it.minute
            } else {
                timePicker.currentHour = it.hour
                timePicker.currentMinute = it.minute
            }
        }

        dateBundle?.let {
            // the bundle keeps a 1-based month, the picker expects a 0-based one
            datePicker.updateDate(it.year, it.month - 1, it.day)
        }
    }

    private fun getDateBundle(): DateBundle {
        // DatePicker months are 0-based, so March (2) is stored as 3. This undoes the minus one in
        // syncUI.
        return DateBundle(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
    }

    private fun getTimeBundle(): TimeBundle {
        val hour: Int
        val minute: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hour = timePicker.hour
            minute = timePicker.minute
        } else {
            hour = timePicker.currentHour
            minute = timePicker.currentMinute
        }

        return TimeBundle(hour, minute)
    }

    companion object {

        private const val KEY_TIME_BUNDLE = "KEY_TIME_BUNDLE"
        private const val KEY_DATE_BUNDLE = "KEY_DATE_BUNDLE"
    }
}
