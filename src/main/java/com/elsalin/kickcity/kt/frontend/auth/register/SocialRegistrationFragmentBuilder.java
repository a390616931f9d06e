/*
 * Passes a SocialUserInfo to a SocialRegistrationFragment through its argument Bundle under the
 * key "socialUserInfo". Build with the constructor and build(), then call injectArguments from the
 * fragment to copy the value back into its socialUserInfo field.
 */
package com.elsalin.kickcity.kt.frontend.auth.register;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo;

public final class SocialRegistrationFragmentBuilder {
  /**
   * One Bundle per builder. Calling build twice hands the same Bundle to both fragments.
   */
  private final Bundle mArguments = new Bundle();

  public SocialRegistrationFragmentBuilder(SocialUserInfo socialUserInfo) {
    mArguments.putParcelable("socialUserInfo", socialUserInfo);
  }

  /**
   * Reads the arguments set by this builder back into the fragment's fields.
   */
  public static final void injectArguments(SocialRegistrationFragment fragment) {
    Bundle args = fragment.getArguments();
    // Fails fast when the fragment was not created through build(), since then it has no arguments
    // at all.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The key must be present, but a present key holding null still passes, leaving socialUserInfo
    // null.
    if (!args.containsKey("socialUserInfo")) {
      throw new IllegalStateException("required argument socialUserInfo is not set");
    }
    fragment.socialUserInfo = (SocialUserInfo) args.getParcelable("socialUserInfo");
  }

  public SocialRegistrationFragment build() {
    SocialRegistrationFragment fragment = new SocialRegistrationFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
