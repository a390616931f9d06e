package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.Event;

public final class PhotosFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * The event is stored under the key "event", which injectArguments requires, so fragments built
   * here always pass that check.
   */
  public PhotosFragmentBuilder(Event event) {
    mArguments.putParcelable("event", event);
  }

  /**
   * Create the {@link PhotosFragment} instance set with its
   * arguments.
   */
  public static PhotosFragment newPhotosFragment(Event event) {
    return new PhotosFragmentBuilder(event)
        .build();
  }

  /**
   * Inject the arguments set on this builder into a {@link PhotosFragment}
   * instance.
   */
  public static final void injectArguments(PhotosFragment fragment) {
    // Throws when the fragment was not created with this builder's arguments, rather than leaving
    // event unset.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The key check does not reject a null event; a null stored here is assigned to the field as
    // null.
    if (!args.containsKey("event")) {
      throw new IllegalStateException("required argument event is not set");
    }
    fragment.event = (Event) args.getParcelable("event");
  }

  /**
   * Create the {@link PhotosFragment} instance.
   */
  public PhotosFragment build() {
    PhotosFragment fragment = new PhotosFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
