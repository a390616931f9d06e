/*
 * Packs a photo id and user id into a Bundle and attaches it to a new SinglePhotoFragment;
 * injectArguments later copies both back into the fragment's fields. Because injectArguments reads
 * the Bundle that build set, build (or newSinglePhotoFragment) must run before it.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.photos;

import android.os.Bundle;

public final class SinglePhotoFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SinglePhotoFragmentBuilder(String photoId, String userId) {
    // Null ids are stored too; containsKey in injectArguments then still passes and the field
    // becomes null, since only an absent key is rejected.
    mArguments.putString("photoId", photoId);
    mArguments.putString("userId", userId);
  }

  /**
   * Create the {@link SinglePhotoFragment} instance set with its
   * arguments.
   */
  public static SinglePhotoFragment newSinglePhotoFragment(String photoId, String userId) {
    return new SinglePhotoFragmentBuilder(photoId, userId)
        .build();
  }

  /**
   * Inject the arguments set on this builder into a {@link SinglePhotoFragment}
   * instance.
   */
  public static final void injectArguments(SinglePhotoFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("photoId")) {
      throw new IllegalStateException("required argument photoId is not set");
    }
    // photoId is assigned before userId is checked, so a missing userId throws with photoId
    // already written.
    fragment.photoId = args.getString("photoId");
    if (!args.containsKey("userId")) {
      throw new IllegalStateException("required argument userId is not set");
    }
    fragment.userId = args.getString("userId");
  }

  /**
   * Create the {@link SinglePhotoFragment} instance.
   */
  public SinglePhotoFragment build() {
    SinglePhotoFragment fragment = new SinglePhotoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
