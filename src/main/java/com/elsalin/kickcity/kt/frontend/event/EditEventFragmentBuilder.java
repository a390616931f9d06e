/*
 * Carries an Event into an EditEventFragment through its arguments Bundle under the key "event".
 * build() attaches the Bundle, and injectArguments reads the value back into the fragment's event
 * field.
 */
package com.elsalin.kickcity.kt.frontend.event;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.Event;

public final class EditEventFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public EditEventFragmentBuilder(Event event) {
    mArguments.putParcelable("event", event);
  }

  /**
   * Throws IllegalStateException if arguments or the "event" key are missing. A null event stored
   * under the key passes.
   */
  public static final void injectArguments(EditEventFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if (!args.containsKey("event")) {
        throw new IllegalStateException("required argument event is not set");
      } else {
        fragment.event = (Event) args.getParcelable("event");
      }
    }
  }

  public EditEventFragment build() {
    EditEventFragment fragment = new EditEventFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
