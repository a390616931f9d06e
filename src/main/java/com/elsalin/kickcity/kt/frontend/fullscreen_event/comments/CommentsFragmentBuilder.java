/*
 * Packs an Event into a fragment argument Bundle under the key "event", and later reads it back
 * into CommentsFragment's event field. newCommentsFragment, or the constructor plus build, creates
 * the fragment with those arguments set. injectArguments must then be called on that fragment, and
 * it fails fast when the Bundle or the key is missing.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event.comments;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.Event;

public final class CommentsFragmentBuilder {
  private final Bundle mArguments;

  public CommentsFragmentBuilder(Event event) {
    mArguments = new Bundle();
    mArguments.putParcelable("event", event);
  }

  public static CommentsFragment newCommentsFragment(Event event) {
    return new CommentsFragmentBuilder(event).build();
  }

  public static final void injectArguments(CommentsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("event")) {
      throw new IllegalStateException("required argument event is not set");
    }
    fragment.event = (Event) args.getParcelable("event");
  }

  public CommentsFragment build() {
    CommentsFragment fragment = new CommentsFragment();
    // build hands the same Bundle instance to every fragment it creates, so calling it twice makes
    // both fragments share one arguments object.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
