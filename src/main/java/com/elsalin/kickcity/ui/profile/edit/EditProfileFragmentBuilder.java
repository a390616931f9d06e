/*
 * Packs a User into a fragment argument Bundle under the key "user", and injectArguments later
 * reads it back into the fragment's user field.
 */
package com.elsalin.kickcity.ui.profile.edit;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.User;

public final class EditProfileFragmentBuilder {
  private final Bundle mArguments;

  public EditProfileFragmentBuilder(User user) {
    mArguments = new Bundle();
    mArguments.putParcelable("user", user);
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks the user key, so a
   * fragment not made through build fails fast here.
   */
  public static final void injectArguments(EditProfileFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("user")) {
      throw new IllegalStateException("required argument user is not set");
    }
    fragment.user = (User) args.getParcelable("user");
  }

  public EditProfileFragment build() {
    // Every build call on one builder hands the same Bundle instance to its fragment.
    EditProfileFragment fragment = new EditProfileFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
