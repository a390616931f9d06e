/*
 * Butter Knife binder for the fragment: creates a PeopleGoingToMeFragment_ViewBinding over the
 * given source, and the returned Unbinder clears those bindings.
 */
package com.elsalin.kickcity.ui.people.going.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PeopleGoingToMeFragment_ViewBinder implements ViewBinder<PeopleGoingToMeFragment> {
  @Override public Unbinder bind(Finder finder, final PeopleGoingToMeFragment target, Object source) {
    return new PeopleGoingToMeFragment_ViewBinding<>(target, finder, source);
  }
}
