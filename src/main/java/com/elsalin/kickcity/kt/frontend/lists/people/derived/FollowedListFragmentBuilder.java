/*
 * Packs an optional User into a Bundle under the key "oldUser" and attaches that Bundle to a new
 * FollowedListFragment in build(). When the fragment reads its arguments back through
 * injectArguments, setOldUser is called only if the key is present.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.User;

public final class FollowedListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FollowedListFragmentBuilder oldUser(User oldUser) {
    mArguments.putParcelable("oldUser", oldUser);
    return this;
  }

  public static final void injectArguments(FollowedListFragment _fragment) {
    Bundle args = _fragment.getArguments();
    // A fragment with no Bundle, or without the key, is left untouched rather than failing.
    if (args != null) {
      if (args.containsKey("oldUser")) {
        _fragment.setOldUser((User) args.getParcelable("oldUser"));
      }
    }
  }

  public FollowedListFragment build() {
    FollowedListFragment fragment = new FollowedListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
