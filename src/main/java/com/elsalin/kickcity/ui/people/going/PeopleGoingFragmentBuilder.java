/*
 * Creates PeopleGoingFragment instances whose argument Bundle holds the event under "event", and
 * copies it back into the fragment's field. A fragment made without these arguments makes
 * injectArguments throw IllegalStateException.
 */
package com.elsalin.kickcity.ui.people.going;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.Event;

public final class PeopleGoingFragmentBuilder {
  /**
   * build attaches this same Bundle each time, so fragments built from one builder share it.
   */
  private final Bundle mArguments = new Bundle();

  public PeopleGoingFragmentBuilder (Event event) {
    mArguments.putParcelable("event", event);
  }

  public static PeopleGoingFragment newPeopleGoingFragment(Event event) {
    return new PeopleGoingFragmentBuilder(event)
        .build();
  }

  public static final void injectArguments(PeopleGoingFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Only the key's presence is checked, so an event stored as null passes this check.
    if (!args.containsKey("event")) {
      throw new IllegalStateException("required argument event is not set");
    }
    fragment.event = args.getParcelable("event");
  }

  public PeopleGoingFragment build() {
    PeopleGoingFragment fragment = new PeopleGoingFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
