/*
 * Binds a PeopleGoingToMeViewHolder to its views by handing the finder, holder and source to
 * PeopleGoingToMeViewHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.elsalin.kickcity.ui.people.going.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PeopleGoingToMeViewHolder_ViewBinder implements ViewBinder<PeopleGoingToMeViewHolder> {
  @Override public Unbinder bind(Finder finder, PeopleGoingToMeViewHolder target, Object source) {
    return new PeopleGoingToMeViewHolder_ViewBinding<>(target, finder, source);
  }
}
