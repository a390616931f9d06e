/*
 * Edits an existing event passed in as a fragment argument, using the form inherited from
 * EventFragment. onCreate copies the event's cover, place, start and end date-time and privacy
 * into the base class's picked fields. onViewCreated fills in the name, details, tickets switch
 * and checked category. onReadyForUpload builds an event from the form and sends it to the
 * presenter's updateEvent under the original event's id. Success is passed to the host activity
 * through EditEventFragmentCallback, which onAttach checks the activity implements.
 * FragmentArgs.inject must run before anything reads event.
 */
package com.elsalin.kickcity.kt.frontend.event

import android.content.Context
import android.os.Bundle
import android.view.View

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.elsalin.kickcity.base.KickcityAddresses
import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.kt.backend.entities.CityEnum
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.backend.utils.DateUtils
import com.elsalin.kickcity.kt.backend.utils.PlaceBundle

@FragmentWithArgs
class EditEventFragment : EventFragment() {

    /**
     * Filled from the fragment arguments by FragmentArgs.inject; reading it earlier throws because
     * it is lateinit.
     */
    @Arg
    lateinit var event: Event

    /**
     * The host activity must implement this; onAttach enforces it.
     */
    interface EditEventFragmentCallback {
        fun onEventUpdatedSuccessfully(event: Event)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AssertionsUtils.assertActivityImplementsInterface(activity, EditEventFragmentCallback::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the with(event) block, since event is not set until this
        // call.
        FragmentArgs.inject(this)
        // set selected event values to fields
        with(event) {
            // Each stored date-time is split into a separate date bundle and time bundle, matching
            // the separate start and end pickers.
            pickedImageUri = KickcityAddresses.getPictureAddress(coverId)
            // The stored address is paired with the location's lat and lon to rebuild the place
            // selection.
            pickedPlace = PlaceBundle(address, location.lat, location.lon)
            pickedStartDate = DateUtils.createDateBundleFromDateTime(startDateTime)
            pickedStartTime = DateUtils.createTimeBundleFromDateTime(startDateTime)
            pickedEndDate = DateUtils.createDateBundleFromDateTime(endDateTime)
            pickedEndTime = DateUtils.createTimeBundleFromDateTime(endDateTime)
            pickedPrivacy = privacy
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventNameView.setText(event.title)
        eventDetailsView.setText(event.eventDetails)
        ticketsSwitch.isChecked = event.hasFreeTickets

        // The stored category id is mapped back to a Category so the adapter can mark it checked.
        adapter.setCheckedCategory(Category.getCategoryById(event.categoryId))
    }

    override fun onReadyForUpload(user: User, city: CityEnum) {
        showProgress()
        val updatedEvent = createEventFromFields(city)

        // A null result means the form could not produce an event, so progress is hidden and
        // nothing is sent.
        if (updatedEvent == null){
            hideProgress()
            return
        }

        // The argument event's id is used, not one from updatedEvent, so the existing event is the
        // one updated.
        presenter.updateEvent(event.id, updatedEvent)
    }

    /**
     * After the base handling, the host is notified; the cast relies on the onAttach check.
     */
    override fun onEventSuccessfullyUpdated(event: Event) {
        super.onEventSuccessfullyUpdated(event)
        (activity as EditEventFragmentCallback).onEventUpdatedSuccessfully(event)
    }

    companion object {

        fun newInstance(event: Event): EditEventFragment {
            return EditEventFragmentBuilder(event).build()
        }
    }
}
