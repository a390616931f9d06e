/*
 * Builds user-facing text: display names and initials, hashtag and link extraction, people-going
 * counts, relative comment dates, colored notification text and distances. The name helpers turn a
 * null user into an empty string and otherwise fall back from first and last name to the username.
 * Hashtags and links both go through extractFromRegexp. getLinkOrExtractOrEmpty takes the first
 * link it finds and prefixes a scheme through addUrlScheme. createNotificationString reuses
 * getCommentDateString for the date it colors.
 */
@file:JvmName("StringUtils")

package com.elsalin.kickcity.kt.backend.utils

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Patterns

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.Location
import com.elsalin.kickcity.kt.backend.entities.User

import java.util.regex.Pattern

import org.joda.time.DateTime

/**
 * Group 1 is the hashtag: a # followed by letters, digits, hyphens or underscores. It must follow
 * the start, whitespace or punctuation other than a slash.
 */
private val HASHTAG_PATTERN: Pattern = Pattern.compile("(?:^|\\s|[\\p{Punct}&&[^/]])(#[\\p{L}0-9-_]+)")
private val URL_PATTERN: Pattern = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
        + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
        + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
        Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL)

fun getUsername(context: Context, user: User?): String =
    if (user == null) "" else getUsername(context, user.firstName, user.lastName, user.username)

fun User?.getCanonicalUsername(context: Context): String =
    if (this == null) "" else getUsername(context, firstName, lastName, username)

/**
 * A user with no first or last name shows the username.
 */
fun getUsername(context: Context, firstName: String?, lastName: String?, username: String): String {
    val name = getUsernameString(context, firstName, lastName)
    return if (name.isNotEmpty()) name else username
}

/**
 * Both names give the two_strings format, only a first name gives that name, and otherwise the
 * last name or an empty string is returned.
 */
fun getUsernameString(context: Context, firstName: String?, lastName: String?): String {
    if (!firstName.isNullOrEmpty()) {
        if (!lastName.isNullOrEmpty())
            return String.format(context.getString(R.string.two_strings), firstName, lastName)
        // The isNullOrEmpty check above guarantees this is non-null.
        return firstName!!
    }
    return lastName ?: ""
}

/**
 * Takes up to two uppercased initials from whitespace-separated words, e.g. "anna maria lee" gives
 * "AM".
 */
fun getUserLetters(username: String): String {
    val letters = StringBuilder()
    for (word in username.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }) {
        // Leading whitespace produces an empty first word, which is skipped here.
        if (!word.isEmpty()) {
            letters.append(word[0].toUpperCase())
        }

        if (letters.length > 1) {
            break
        }
    }
    return letters.toString()
}

fun isEmail(charSequence: CharSequence) = Patterns.EMAIL_ADDRESS.matcher(charSequence).matches()

fun extractHashtags(string: String): List<String> = extractFromRegexp(string, HASHTAG_PATTERN)

fun extractLinks(string: String): List<String> = extractFromRegexp(string, URL_PATTERN)

fun getKickcityShareLink(event: Event) = "https://api.eventshare.example/events/" + event.id

/**
 * An explicit link wins. Otherwise the first link in the description is used, and an empty string
 * is returned when neither yields one.
 */
fun getLinkOrExtractOrEmpty(link: String?, description: String?): String = when {
    !link.isNullOrEmpty() -> addUrlScheme(link!!)
    // The first element is the first link found in the description, without the character
    // the pattern requires before it.
    !description.isNullOrEmpty() -> extractLinks(description!!)
        .firstOrNull()
        ?.trim()
        ?.let(::addUrlScheme)
        ?: ""
    else -> ""
}

fun addUrlScheme(url: String): String = if (url.isNotEmpty() && (!url.startsWith("http://") && !url.startsWith("https://"))) "http://$url" else url

// Collects every match, from the start of group 1 to the end of the match
private fun extractFromRegexp(string: String, pattern: Pattern): List<String> {
    val matcher = pattern.matcher(string)
    if (!matcher.find()) {
        return emptyList()
    }

    val result = mutableListOf<String>()
    do {
        // Starting at group 1 drops the boundary character the pattern consumes, so " #fun" yields
        // "#fun".
        result += string.substring(matcher.start(1), matcher.end())
    } while (matcher.find())

    return result
}

fun createPeopleAmountString(
        context: Context,
        friends: Int,
        others: Int): String {
    val resources = context.resources
    // The branch is chosen by which counts are positive: both, friends only, others only, or
    // neither.
    val goingPeopleInfo = when {
        friends > 0 && others > 0 -> {
            val friendsRes = resources.getQuantityString(R.plurals.format_friends_people, friends)
            val othersRes = resources.getQuantityString(R.plurals.format_others_are_going, others)
            // The "going" plural uses the total, e.g. 1 friend and 2 others selects the form for
            // 3.
            val going = resources.getQuantityString(R.plurals.format_people_going, friends + others)
            val andText = resources.getString(R.string.and)
            val s = friendsRes + " " + andText + " " + othersRes + " " + going
            // The joined format receives the friends count first and the others count second.
            String.format(s,
                    createLikesNumberString(friends.toLong()),
                    createLikesNumberString(others.toLong()))
        }
        friends > 0 -> {
            val friendsRes = resources.getQuantityString(R.plurals.format_friends_are_going, friends)
            String.format(friendsRes, createLikesNumberString(friends.toLong()))
        }
        others > 0 -> {
            val othersRes = resources.getQuantityString(R.plurals.format_people_are_going, others)
            String.format(othersRes, createLikesNumberString(others.toLong()))
        }
        else -> context.getString(R.string.event_going_people_no_one)
    }
    return goingPeopleInfo
}

/**
 * Under one day shows hours and minutes, under 30 days the day count, and beyond that whole 30-day
 * months, e.g. 75 days gives 2.
 */
fun getCommentDateString(context: Context, date: DateTime): String {
    val time = DateTime.now()
    val dayDiff = DateUtils.getDaysDiff(date, time)
    return when {
        dayDiff < 1 -> String.format(context.getString(R.string.date_format_default), DateUtils.formatHoursMinutes(context, date))
        dayDiff < 30 -> String.format(context.getString(R.string.date_format_days), dayDiff)
        else -> String.format(context.getString(R.string.date_format_months), dayDiff / 30)
    }
}

fun createNotificationString(
        context: Context,
        username: String,
        notificationText: String,
        notifCreatedAt: DateTime?
): CharSequence {
    // Without a creation date the date part is empty, so the second span covers no characters.
    val dateString = notifCreatedAt?.let { getCommentDateString(context, it) } ?: ""
    val string = String.format(context.resources.getString(R.string.notification_basic_string), username, notificationText, dateString)
    val content = SpannableString(string)
    // Colors the first username.length characters, which matches the username only when the format
    // string starts with it.
    content.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, username.length, 0)
    // Colors the trailing dateString.length characters, relying on the date coming last in the
    // format.
    content.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkishBlue)),
            string.length - dateString.length,
            string.length,
            0
    )
    return content
}

/**
 * Thousands are truncated, e.g. 1999 gives "1K" and 999 gives "999".
 */
private fun createLikesNumberString(likesCount: Long): String =
        if (likesCount < 1000) likesCount.toString() else (likesCount / 1000).toString() + "K"

/**
 * From 1000 m upward, kilometers are passed as a Double, e.g. 1500 gives 1.5. Below that, meters
 * are truncated to Int, e.g. 999.9 gives 999.
 */
fun createDistanceString(context: Context, meters: Float): String = if (meters >= 1000) {
    context.resources.getString(R.string.distance_string_kilometers, meters / 1000.0)
} else {
    context.resources.getString(R.string.distance_string_meters, meters.toInt())
}

/**
 * Formats the distance between the two locations after converting both to Android Locations.
 */
fun createDistanceString(
    context: Context,
    a: Location,
    b: Location
): String = createDistanceString(context, a.toAndroidLocation().distanceTo(b.toAndroidLocation()))
