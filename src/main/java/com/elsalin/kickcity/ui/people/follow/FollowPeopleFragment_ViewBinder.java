/*
 * Binds a FollowPeopleFragment's views by creating a FollowPeopleFragment_ViewBinding for the
 * target and source, which is returned as the Unbinder.
 */
package com.elsalin.kickcity.ui.people.follow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowPeopleFragment_ViewBinder
  implements ViewBinder<FollowPeopleFragment>
{
  public Unbinder bind(Finder finder, FollowPeopleFragment target, Object source)
  {
    return new FollowPeopleFragment_ViewBinding(target, finder, source);
  }
}
