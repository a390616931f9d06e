/*
 * Converts between Joda DateTime and the date and time bundles. It also formats dates and
 * remaining time with Android's locale-aware formatter and plural resources.
 */
package com.elsalin.kickcity.kt.backend.utils

import android.annotation.SuppressLint
import android.content.Context
import com.elsalin.kickcity.R
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.LocalDate
import java.text.SimpleDateFormat

object DateUtils {
    @SuppressLint("SimpleDateFormat")
    private val DATE_PARSER: ThreadLocal<SimpleDateFormat>

    init {
        val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        // The ThreadLocal gives each thread its own SimpleDateFormat, which cannot be shared
        // safely between threads.
        DATE_PARSER = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat(DATE_FORMAT)
            }
        }
    }

    @JvmStatic
    fun createDateTime(date: DateBundle, time: TimeBundle): DateTime {
        // Month is Joda's 1-12 month of year, the same value createDateBundleFromDateTime stores.
        // Seconds are zero, and the default time zone applies.
        return DateTime(date.year, date.month, date.day, time.hour, time.minute)
    }

    @JvmStatic
    fun createDateBundleFromDateTime(dateTime: DateTime): DateBundle {
        val localDateTime = dateTime.toLocalDateTime()
        return DateBundle(localDateTime.year, localDateTime.monthOfYear, localDateTime.dayOfMonth)
    }

    @JvmStatic
    fun createTimeBundleFromDateTime(dateTime: DateTime): TimeBundle {
        val localDateTime = dateTime.toLocalDateTime()
        return TimeBundle(localDateTime.hourOfDay, localDateTime.minuteOfHour)
    }

    @JvmStatic
    fun formatHoursMinutes(context: Context, date: DateTime): String {
        // Only the time is shown, following the device's 12 or 24 hour setting.
        return android.text.format.DateUtils.formatDateTime(context, date.millis, android.text.format.DateUtils.FORMAT_SHOW_TIME)
    }

    @JvmStatic
    fun formatDayMonth(context: Context, date: DateTime): String {
        val flags = android.text.format.DateUtils.FORMAT_SHOW_DATE or android.text.format.DateUtils.FORMAT_NO_YEAR
        return android.text.format.DateUtils.formatDateTime(context, date.toDateTime().millis, flags)
    }

    @JvmStatic
    fun getRemainingString(context: Context, end: DateTime): String {
        val now = DateTime.now()
        val remainingDays = Days.daysBetween(now, end).days
        // Only whole days count here, so 30 hours left shows one day. With 20 hours left the count
        // is zero, so it falls to the hour branch and shows 20 hours.
        return if (remainingDays > 0) {
            val daysString = context.resources.getQuantityString(R.plurals.days_number, remainingDays, remainingDays)
            context.resources.getString(R.string.remaining_time_format, daysString)
        } else {
            val remainingHours = Hours.hoursBetween(now, end).hours
            val hoursString = context.resources.getQuantityString(R.plurals.hours_number, remainingHours, remainingHours)
            context.resources.getString(R.string.remaining_time_format, hoursString)
        }
    }

    @JvmStatic
    fun getDaysDiff(date1: DateTime, date2: DateTime): Int {
        // Comparing calendar dates rather than instants makes 23:00 to 01:00 the next day count as
        // 1, where daysBetween on the DateTimes would give 0.
        val localDate1 = LocalDate(date1)
        val localDate2 = LocalDate(date2)
        return Days.daysBetween(localDate1, localDate2).days
    }
}
