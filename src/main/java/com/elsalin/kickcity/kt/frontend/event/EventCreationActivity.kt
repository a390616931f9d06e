/*
 * Hosts the new-event flow. On first launch it places a NewEventFragment in the container under
 * its class name, and it finds that fragment again by the same tag to forward date-time picks and
 * picked places. onCreate creates a GoogleApiPresenter, binds the activity as its view and starts
 * connecting; onDestroy unbinds it. Connection results are logged, and a failure also shows a
 * toast. Place picking launches PlacePicker through RxActivityResult and hands the chosen place to
 * the fragment as a bundle. The activity finishes once an event is created, and it exits without a
 * prompt when the form is empty.
 */
package com.elsalin.kickcity.kt.frontend.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.location.places.ui.PlacePicker
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.utils.DateBundle
import com.elsalin.kickcity.kt.backend.utils.TimeBundle
import com.elsalin.kickcity.kt.backend.utils.toBundle
import com.elsalin.kickcity.kt.frontend.event.date_time.DateTimeDialogFragment
import com.elsalin.kickcity.kt.frontend.main.GoogleApiPresenter
import com.elsalin.kickcity.kt.frontend.main.GoogleApiView
import com.elsalin.kickcity.ui.base.PromptingExitActivity

import javax.inject.Inject

import rx_activity_result.RxActivityResult

class EventCreationActivity : PromptingExitActivity(), EventFragment.EventCreatedCallback, EventFragment.EventFragmentCallback, DateTimeDialogFragment.DateTimeDialogFragmentCallbacks, GoogleApiView {

    /**
     * Marked for injection, but onCreate assigns it directly.
     */
    @Inject
    lateinit var presenter: GoogleApiPresenter

    override fun getFragmentContainerRes(): Int {
        return R.id.fragment_container
    }

    override fun getContentViewRes(): Int {
        return R.layout.activity_fragment_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built by hand from the application and the component's googleApiModel;
        // binding must follow so connection callbacks reach this view.
        presenter = GoogleApiPresenter(KickcityApplication.getApplication(this), KickcityApplication.getApplicationComponent(this).googleApiModel())
        presenter.onBindView(this)
        presenter.connectToGoogleApi(this)
    }

    override fun onFirstLaunch() {
        replace(NewEventFragment.newInstance(), NewEventFragment::class.java.name)
    }

    override fun promptExit() {

        // The fragment is looked up as EventFragment under the NewEventFragment tag; the lookup
        // throws if it is absent.
        val fragment = getFragmentOrThrow(EventFragment::class.java, NewEventFragment::class.java.name)

        // An empty form closes at once, while any input goes to the base class's exit prompt.
        if (fragment.isEmpty()) {
            finish()
        } else {
            super.promptExit()

        }
    }

    override fun onDestroy() {
        presenter.onUnbindView(this)
        super.onDestroy()
    }

    // GoogleApi stuff

    override fun onGoogleAPIConnectSuccess() {
        Log.i("GOOGLE_API", "Connect Success")
    }

    override fun onGoogleAPIConnectFailed() {
        Log.e("GOOGLE_API", "Connect Failed")
        Toast.makeText(this, R.string.error_no_google_play, Toast.LENGTH_LONG).show()
    }

    override fun onPickPlaceClicked() {
        try {
            val builder = PlacePicker.IntentBuilder()

            // builder.build can throw the two Play Services exceptions caught below, and both show
            // the same toast.
            RxActivityResult.on(this).startIntent(builder.build(this))
                    .subscribe { result ->
                        val data = result.data()
                        // Any result code other than RESULT_OK, such as a cancel, is ignored.
                        if (result.resultCode() == Activity.RESULT_OK) {
                            // targetUI() gives the activity instance current when the result
                            // arrives, so the fragment lookup goes through it rather than through
                            // this.
                            val activity = result.targetUI()
                            val place = PlacePicker.getPlace(activity, data)

                            val fragment = activity.getFragmentOrThrow(NewEventFragment::class.java, NewEventFragment::class.java.name)
                            fragment.onPlacePicked(place.toBundle())
                        }
                    }

        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            Toast.makeText(this, R.string.error_no_google_play, Toast.LENGTH_LONG).show()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            Toast.makeText(this, R.string.error_no_google_play, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * The created event is not used here; closing the activity is the only action.
     */
    override fun onEventCreated(event: Event) {
        finish()
    }

    /**
     * Forwards the dialog's result to the form fragment, which must be present under its tag.
     */
    override fun onDateAndTimePicked(date: DateBundle, time: TimeBundle) {
        val fragment = getFragmentOrThrow(NewEventFragment::class.java, NewEventFragment::class.java.name)
        fragment.onDateAndTimePicked(date, time)
    }

    companion object {

        /**
         * Builds an explicit intent for starting this activity.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, EventCreationActivity::class.java)
        }
    }
}
