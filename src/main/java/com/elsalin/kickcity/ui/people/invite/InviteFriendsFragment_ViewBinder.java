/*
 * Binds an InviteFriendsFragment's views by returning an InviteFriendsFragment_ViewBinding built
 * from the finder, target and source.
 */
package com.elsalin.kickcity.ui.people.invite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFriendsFragment_ViewBinder implements ViewBinder<InviteFriendsFragment> {
  @Override public Unbinder bind(Finder finder, InviteFriendsFragment target, Object source) {
    return new InviteFriendsFragment_ViewBinding<>(target, finder, source);
  }
}
