/*
 * Carries an event id string into a TicketsListFragment. The constructor stores it under
 * "eventId", build() attaches the Bundle to a new fragment, and injectArguments copies it into the
 * fragment's eventId field.
 */
package com.elsalin.kickcity.kt.frontend.billing.tickets;

import android.os.Bundle;

public final class TicketsListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public TicketsListFragmentBuilder(String eventId) {
    mArguments.putString("eventId", eventId);
  }

  /**
   * Throws IllegalStateException if the fragment has no arguments or lacks "eventId". A null id
   * stored under the key passes the check.
   */
  public static final void injectArguments(TicketsListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else  {
      if (!args.containsKey("eventId")) {
        throw new IllegalStateException("required argument eventId is not set");
      } else {
        fragment.eventId = args.getString("eventId");
      }
    }
  }

  public TicketsListFragment build() {
    TicketsListFragment fragment = new TicketsListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
