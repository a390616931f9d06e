/*
 * Stores an Event as a Parcelable under the key "event" and attaches that Bundle to each
 * FullInfoEventFragment built. injectArguments later reads the value back into the fragment's
 * event field and fails fast if the arguments or the key are absent.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.Event;

public final class FullInfoEventFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FullInfoEventFragmentBuilder(Event event) {
    mArguments.putParcelable("event", event);
  }

  public static final void injectArguments(FullInfoEventFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("event")) {
      throw new IllegalStateException("required argument event is not set");
    }
    // A key that is present but holds null passes the containsKey check, so event can still end up
    // null here.
    fragment.event = (Event) args.getParcelable("event");
  }

  public FullInfoEventFragment build() {
    FullInfoEventFragment fragment = new FullInfoEventFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
