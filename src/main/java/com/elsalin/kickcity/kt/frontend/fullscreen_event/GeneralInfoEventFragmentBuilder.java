/*
 * Stores an Event as a Parcelable under "event" for GeneralInfoEventFragment, and injectArguments
 * copies it into the fragment's event field. A fragment whose arguments are missing, or that lack
 * the key, makes injectArguments throw IllegalStateException.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.Event;

public final class GeneralInfoEventFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public GeneralInfoEventFragmentBuilder(Event event) {
    mArguments.putParcelable("event", event);
  }

  public static final void injectArguments(GeneralInfoEventFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("event")) {
      throw new IllegalStateException("required argument event is not set");
    }
    fragment.event = (Event) args.getParcelable("event");
  }

  /**
   * Each build call returns a new fragment that holds the same mArguments Bundle, so a change to
   * one fragment's arguments shows up in the others.
   */
  public GeneralInfoEventFragment build() {
    GeneralInfoEventFragment fragment = new GeneralInfoEventFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
