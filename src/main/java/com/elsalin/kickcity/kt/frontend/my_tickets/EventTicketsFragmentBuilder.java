/*
 * Packs a currency and a ticket list into a Bundle under the keys "currency" and "tickets",
 * attaches it to a new EventTicketsFragment, and later copies those entries back into the
 * fragment's fields. The fragment must get its arguments from build (or newEventTicketsFragment)
 * before injectArguments runs on it.
 */
package com.elsalin.kickcity.kt.frontend.my_tickets;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.PayedTicket;
import com.elsalin.kickcity.kt.backend.entities.PaymentType;

import java.util.ArrayList;

public final class EventTicketsFragmentBuilder {
  private final Bundle mArguments;

  public EventTicketsFragmentBuilder(PaymentType currency, ArrayList<PayedTicket> tickets) {
    mArguments = new Bundle();
    mArguments.putSerializable("currency",currency);
    mArguments.putParcelableArrayList("tickets",tickets);
  }

  public static EventTicketsFragment newEventTicketsFragment(PaymentType currency,
      ArrayList<PayedTicket> tickets) {
    return new EventTicketsFragmentBuilder(currency,tickets).build();
  }

  /**
   * Fails fast with IllegalStateException when there are no arguments or a key is absent, checking
   * tickets before currency. containsKey is true even for a key stored with a null value, so a
   * null list or currency passes these checks and is assigned as null.
   */
  public static final void injectArguments(EventTicketsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("tickets")) {
      throw new IllegalStateException("required argument tickets is not set");
    }
     fragment.tickets = args.getParcelableArrayList("tickets");

    if (!args.containsKey("currency")) {
      throw new IllegalStateException("required argument currency is not set");
    }
     fragment.currency = (PaymentType) args.getSerializable("currency");
  }

  /**
   * Each call creates a new fragment but hands it this builder's single Bundle instance, so
   * fragments built from one builder are given the same Bundle object.
   */
  public EventTicketsFragment build() {
    EventTicketsFragment fragment = new EventTicketsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
