/*
 * Wraps the required userEvent flag in an argument Bundle and hands it to each
 * EventOptionsFragment built, and injectArguments copies the flag back into a fragment through
 * setUserEvent. Because build reuses the one mArguments Bundle, fragments from the same builder
 * share a single argument object.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import android.os.Bundle;

public final class EventOptionsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public EventOptionsFragmentBuilder(boolean userEvent) {
    mArguments.putBoolean("userEvent", userEvent);
  }

  public static final void injectArguments(EventOptionsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // This check matters because getBoolean would otherwise quietly return false for a missing
    // key, which would look like a valid non-user event.
    if (!args.containsKey("userEvent")) {
      throw new IllegalStateException("required argument userEvent is not set");
    }
    fragment.setUserEvent(args.getBoolean("userEvent"));
  }

  public EventOptionsFragment build() {
    EventOptionsFragment fragment = new EventOptionsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
