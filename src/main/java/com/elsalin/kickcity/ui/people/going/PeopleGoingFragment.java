package com.elsalin.kickcity.ui.people.going;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.elsalin.kickcity.R;
import com.elsalin.kickcity.kt.backend.entities.Event;
import com.elsalin.kickcity.ui.delegates.ActionBarDelegate;
import com.elsalin.kickcity.ui.people.follow.FollowPeopleFragment;

/**
 * The people going to someone else's event, from the event's going block, each with a follow
 * button.
 */
@FragmentWithArgs
public class PeopleGoingFragment extends FollowPeopleFragment {

    @Arg
    Event event;

    public static PeopleGoingFragment newInstance(Event event) {
        return PeopleGoingFragmentBuilder.newPeopleGoingFragment(event);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        addDelegate(ActionBarDelegate.newActionBarDelegate(this, R.string.page_title_who_go));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentArgs.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is bound to the presenter in super, so the list can load now.
        onPeopleLoaded(event.goingOrDefault().getUsers());
    }
}
