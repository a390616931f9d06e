/*
 * Provides the form for creating a new event on top of EventFragment. onAttach requires the host
 * to implement EventCreatedCallback and adds a TrackingDelegate. onViewCreated marks the new-event
 * tab when the host has a bottom bar. onReadyForUpload builds an event from the fields and passes
 * it to the presenter's createNewEvent.
 */
package com.elsalin.kickcity.kt.frontend.event

import android.content.Context
import android.os.Bundle
import android.view.View

import com.elsalin.kickcity.kt.backend.entities.CityEnum
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.frontend.main.BottomBarHolder
import com.elsalin.kickcity.ui.delegates.TrackingDelegate
import com.elsalin.kickcity.kt.frontend.main.bottombar.BottomBarFragment

class NewEventFragment : EventFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AssertionsUtils.assertActivityImplementsInterface(activity, EventFragment.EventCreatedCallback::class.java)
        addDelegate(TrackingDelegate(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copying the activity property into a local lets the is-check smart-cast it.
        val activity = activity
        // Hosts that are not a BottomBarHolder skip tab selection.
        if (activity is BottomBarHolder) {
            activity.setCurrentButton(BottomBarFragment.TAB_NEW_EVENT)
        }
    }

    override fun onReadyForUpload(user: User, city: CityEnum) {
        showProgress()

        val event = createEventFromFields(city)

        // When the form yields no event, progress is hidden and no request is made.
        if (event == null){
            hideProgress()
            return
        }

        presenter.createNewEvent(event)

    }

    companion object {

        /**
         * Has no arguments, unlike EditEventFragment, which needs an event.
         */
        fun newInstance(): NewEventFragment {
            return NewEventFragment()
        }
    }
}
