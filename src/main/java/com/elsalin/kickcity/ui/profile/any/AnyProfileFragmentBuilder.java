/*
 * Creates AnyProfileFragment instances with the user stored under "user" in the argument bundle,
 * and reads it back into the fragment's user field. injectArguments throws IllegalStateException
 * when the bundle or the key is missing, so a fragment created without build() fails on injection.
 */
package com.elsalin.kickcity.ui.profile.any;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.User;

public final class AnyProfileFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AnyProfileFragmentBuilder(User user) {
    mArguments.putParcelable("user", user);
  }

  public static final void injectArguments(AnyProfileFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment "
          + "with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("user")) {
      throw new IllegalStateException("required argument user is not set");
    }
    fragment.user = (User) args.getParcelable("user");
  }

  public AnyProfileFragment build() {
    AnyProfileFragment fragment = new AnyProfileFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
