/*
 * Returns an InviteFriendsAdapter$InviteFriendViewHolder_ViewBinding for the target holder, which
 * does every lookup in its constructor and undoes them on unbind.
 */
package com.elsalin.kickcity.ui.people.invite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFriendsAdapter$InviteFriendViewHolder_ViewBinder implements ViewBinder<InviteFriendsAdapter.InviteFriendViewHolder> {
  @Override public Unbinder bind(Finder finder, InviteFriendsAdapter.InviteFriendViewHolder target, Object source) {
    return new InviteFriendsAdapter$InviteFriendViewHolder_ViewBinding<>(target, finder, source);
  }
}
