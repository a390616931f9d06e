/*
 * Puts the SocialEnum into a fragment's argument bundle under the socialEnum key and reads it back
 * into the fragment field. newSocialFriendsFragment builds the fragment and attaches the bundle;
 * injectArguments does the reverse.
 */
package com.elsalin.kickcity.ui.people.social_friends;

import android.os.Bundle;

import com.elsalin.kickcity.base.entities.enums.SocialEnum;

public final class SocialFriendsFragmentBuilder {
  private final Bundle mArguments;

  public SocialFriendsFragmentBuilder(SocialEnum socialEnum) {
    mArguments = new Bundle();

    mArguments.putSerializable("socialEnum", socialEnum);
  }

  public SocialFriendsFragment build() {
    SocialFriendsFragment fragment = new SocialFriendsFragment();
    // The builder's single bundle instance is attached, so calling build twice gives two fragments
    // that share one bundle.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static SocialFriendsFragment newSocialFriendsFragment(SocialEnum socialEnum) {
    return new SocialFriendsFragmentBuilder(socialEnum).build();
  }

  /**
   * Inject the arguments with the {@link com.hannesdorfmann.fragmentargs.annotation.Arg Arg} annotation
   * from the given fragment
   *
   * @param target The fragment in that the arguments shall be injected
   */
  public static final void injectArguments(SocialFriendsFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // A key stored with a null value still passes this check and leaves socialEnum null.
    if (!args.containsKey("socialEnum")) {
      throw new IllegalStateException("required argument socialEnum is not set");
    }
    target.socialEnum = (com.elsalin.kickcity.base.entities.enums.SocialEnum) args.getSerializable("socialEnum");
  }
}
