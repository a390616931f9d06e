/*
 * Shows one of two attendee lists for an event, picked by a flag passed in the launch intent.
 * getIntent stores the event and the flag as extras under "event" and "isMyEvent". onCreate reads
 * them back into fields, and onFirstLaunch uses those fields to place the matching fragment into
 * the container. The home button closes the activity.
 */
package com.elsalin.kickcity.ui.people.going;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.ui.base.BaseActivity;
import com.elsalin.kickcity.ui.people.going.me.PeopleGoingToMeFragment;

public class PeopleGoingActivity extends BaseActivity {

    private Event event;
    private boolean isMyEvent;

    public static Intent getIntent(Context context, Event event, boolean isMyEvent) {
        Intent intent = new Intent(context, PeopleGoingActivity.class);
        intent.putExtra("event", event);
        intent.putExtra("isMyEvent", isMyEvent);
        return intent;
    }

    @Override protected int getFragmentContainerRes() {
        return R.id.fragmentContainer;
    }

    @Override protected int getContentViewRes() {
        return R.layout.activity_cloth;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event = getIntent().getParcelableExtra("event");
        // If the extra is missing the flag defaults to false, so the general list is shown.
        isMyEvent = getIntent().getBooleanExtra("isMyEvent", false);
    }

    @Override public void onFirstLaunch() {
        // The owner's list gets only the event id, while the general list gets the whole Event
        // parcel. Each fragment's class name serves as its tag.
        if(isMyEvent){
            replace(PeopleGoingToMeFragment.newInstance(event.getId()), PeopleGoingToMeFragment.class.getName());
        } else {
            replace(PeopleGoingFragment.newInstance(event), PeopleGoingFragment.class.getName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean r;
        // Up/home finishes the activity; every other item falls through to the base handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                r = true;
                break;
            default:
                r = super.onOptionsItemSelected(item);
        }
        return r;
    }
}
