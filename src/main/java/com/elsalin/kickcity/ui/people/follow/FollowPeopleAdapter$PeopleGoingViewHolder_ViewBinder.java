/*
 * Binds a follow-list row holder by creating the ViewBinding that fills its avatar, name and
 * button fields; that object is returned as the Unbinder.
 */
package com.elsalin.kickcity.ui.people.follow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowPeopleAdapter$PeopleGoingViewHolder_ViewBinder
  implements ViewBinder<FollowPeopleAdapter.PeopleGoingViewHolder>
{
  public Unbinder bind(Finder finder, FollowPeopleAdapter.PeopleGoingViewHolder target, Object source)
  {
    return new FollowPeopleAdapter$PeopleGoingViewHolder_ViewBinding(target, finder, source);
  }
}
