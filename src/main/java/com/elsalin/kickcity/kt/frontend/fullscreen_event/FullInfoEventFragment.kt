/*
 * Shows a single event full screen: its title, description, start date and link, plus a map with a
 * marker at the event location. The event comes in as an injected argument, and updateEvent can
 * later replace it and redraw the text views. The fragment forwards its lifecycle calls to the
 * MapView by hand, and onMapReady places the marker once the map is ready. Tapping the date opens
 * a calendar insert screen filled with the event's times and title. Tapping the link logs the
 * click with the tracker before opening it. The previous-button and more-button actions go to the
 * host activity through EventInfoFragmentCallback.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.TextViewCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.models.tracking.KCTracker
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.backend.utils.getLinkOrExtractOrEmpty
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.base.ViewBindingFragment
import com.elsalin.kickcity.ui.utils.customtabs.CustomTabsURLSpan

import java.util.concurrent.TimeUnit

@FragmentWithArgs
class FullInfoEventFragment : ViewBindingFragment(), OnMapReadyCallback {

    /**
     * Set by FragmentArgs.inject in onCreate; reading it earlier throws, since it is lateinit.
     */
    @Arg internal lateinit var event: Event

    /**
     * Assigned in onAttach from the context, after the interface check.
     */
    lateinit var fragmentCallback: EventInfoFragmentCallback

    /**
     * Passed to each link span built in updateView, so it must be set in onCreate before the view
     * is drawn.
     */
    lateinit var tracker: KCTracker

    private val titleView: TextView by bindView(R.id.event_title)
    private val mapView: MapView by bindView(R.id.map)
    private val dateView: DateView by bindView (R.id.date_view)
    private val descriptionView: TextView by bindView(R.id.event_details)
    private val linkView: TextView by bindView(R.id.event_link)

    override fun getLayoutResource(): Int {
        return R.layout.fragment_full_info_event
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AssertionsUtils.assertActivityImplementsInterface(activity, EventInfoFragmentCallback::class.java)
        fragmentCallback = context as EventInfoFragmentCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentArgs.inject(this)
        // Uses the activity context to reach the application component that supplies the tracker.
        tracker = KickcityApplication.getApplicationComponent(activity as Context).getTracker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the text views before the map starts loading; the map part arrives later in
        // onMapReady.
        updateView()
        // MapView needs the fragment's lifecycle calls forwarded to it, starting with onCreate,
        // before getMapAsync.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
        // Lets a long description scroll inside its own TextView.
        descriptionView.movementMethod = ScrollingMovementMethod()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onDestroyView() {
        // Called before super so the map is released while its view still exists.
        mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        val eventLocation = LatLng(event.location.lat, event.location.lon)
        MapsInitializer.initialize(context)
        googleMap.addMarker(MarkerOptions().position(LatLng(event.location.lat, event.location.lon))
        )
        // Centers the camera on the event at zoom level 13, the same point as the marker.
        val upd = CameraUpdateFactory.newLatLngZoom(eventLocation, 13.0f)
        googleMap.moveCamera(upd)
    }

    /**
     * Swaps in a new event and redraws the title, description, date and link from it.
     */
    fun updateEvent(updatedEvent: Event) {
        event = updatedEvent
        updateView()
    }

    private fun updateView() {
        // A null description becomes empty, so the link search and the replace below always get a
        // string.
        val description = event.eventDetails ?:""
        val link = getLinkOrExtractOrEmpty(event.link, description)
        // Removes the link text so it is not shown both in the description and in the link row; an
        // empty link leaves the description unchanged.
        val descriptionWithoutLink = description.replace(link, "")

        // Title shows only its first line, trailing empty lines are dropped
        val rawTitle = event.title
        // Example: "Party\n\nMore\n\n" splits into five parts, the last non-empty index is 2,
        // three lines are kept and "Party" is shown; "\n\n" has no text, so the index is -1 and
        // the title is empty.
        val titleLines = rawTitle.split(Regex("\n"))
        val linesWithText = titleLines
                .indexOfLast { it.isNotEmpty() }
                .let { if (it == -1) listOf() else titleLines.take(it + 1) }
        titleView.text = linesWithText.firstOrNull() ?: ""

        descriptionView.text = descriptionWithoutLink
        dateView.setDate(event.startDateTime)
        // With no link, a placeholder string is shown in caption style.
        if (link.isEmpty()) {
            linkView.setText(R.string.no_link)
            TextViewCompat.setTextAppearance(linkView, R.style.TextAppearance_AppCompat_Caption)
        } else {
            val spannableString = SpannableString(link)
            // The span covers the whole link text, so a tap anywhere on it logs the click and then
            // opens the URL.
            spannableString.setSpan(CustomTabsTrackedURLSpan(link, tracker), 0, link.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView would not deliver taps to the span.
            linkView.movementMethod = LinkMovementMethod.getInstance()
            linkView.setText(spannableString)
        }
    }

    @OnClick(R.id.button_prev)
    internal fun onLeftPressed() {
        // The host receives this through the reference stored in onAttach; the more button below
        // reaches the same host through activity.
        fragmentCallback.onPrevPressed()
    }

    @OnClick(R.id.button_more)
    internal fun onMorePressed() {
        (activity as EventInfoFragmentCallback).showEventOptions()
    }

    @OnClick(R.id.date_view)
    internal fun onDatePressed() {
        // An edit intent with the calendar event item type, whose extras fill in the start, end,
        // all-day flag and title of a new calendar entry.
        val intent = Intent(Intent.ACTION_EDIT)
        intent.type = EVENT_TYPE
        val startTime = event.startDateTime.millis
        intent.putExtra(START_TIME, startTime)
        val endTime = event.endDateTime.millis
        intent.putExtra(END_TIME, endTime)
        // Example: 10:00 to 10:00 the next day is 86,400,000 ms, so it is marked all day; 10:00 to
        // 09:00 the next day is not.
        if (endTime - startTime >= TimeUnit.DAYS.toMillis(1)) {
            intent.putExtra(ALL_DAY, true)
        } else {
            intent.putExtra(ALL_DAY, false)
        }
        intent.putExtra(TITLE, event.title)
        startActivity(intent)
    }

    /**
     * Inner class, so onClick reads the title of the event shown at click time, including after
     * updateEvent.
     */
    private inner class CustomTabsTrackedURLSpan(url: String, private val tracker: KCTracker) : CustomTabsURLSpan(url) {
        override fun onClick(widget: View) {
            tracker.linkClicked(event.title)
            super.onClick(widget)
        }

    }

    companion object {
        /**
         * MIME type and extra keys that the calendar app reads from the intent built in
         * onDatePressed.
         */
        private const val EVENT_TYPE = "vnd.android.cursor.item/event"
        private const val START_TIME = "beginTime"
        private const val END_TIME = "endTime"
        private const val ALL_DAY = "allDay"
        private const val TITLE = "title"

    }
}
