/*
 * Packs an event id into a fragment argument Bundle under "eventId" and restores it into
 * PeopleGoingToMeFragment.eventId. The fragment's newInstance builds through here, and its
 * onCreate restores the value through FragmentArgs. A fragment with no arguments, or without the
 * key, makes injectArguments throw IllegalStateException.
 */
package com.elsalin.kickcity.ui.people.going.me;

import android.os.Bundle;

public final class PeopleGoingToMeFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PeopleGoingToMeFragmentBuilder (String eventId) {
    mArguments.putString("eventId", eventId);
  }

  public static final void injectArguments(PeopleGoingToMeFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("eventId")) {
      throw new IllegalStateException("required argument eventId is not set");
    }
    fragment.eventId = args.getString("eventId");
  }

  public PeopleGoingToMeFragment build() {
    PeopleGoingToMeFragment fragment = new PeopleGoingToMeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
