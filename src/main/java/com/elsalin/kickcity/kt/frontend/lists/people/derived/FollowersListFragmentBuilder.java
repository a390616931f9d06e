/*
 * Stores an optional User under "oldUser" in a Bundle and attaches it to a new
 * FollowersListFragment in build(). injectArguments later reads it back and passes it to
 * setOldUser, but only when that key exists.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.User;

public final class FollowersListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FollowersListFragmentBuilder oldUser(User oldUser) {
    mArguments.putParcelable("oldUser", oldUser);
    return this;
  }

  public static final void injectArguments(FollowersListFragment _fragment) {
    Bundle args = _fragment.getArguments();
    // Missing arguments or a missing key are ignored, so setOldUser is simply never called.
    if (args != null) {
      if (args.containsKey("oldUser")) {
        _fragment.setOldUser((User) args.getParcelable("oldUser"));
      }
    }
  }

  public FollowersListFragment build() {
    FollowersListFragment fragment = new FollowersListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
