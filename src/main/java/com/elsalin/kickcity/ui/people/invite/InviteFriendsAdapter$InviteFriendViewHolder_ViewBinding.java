/*
 * Connects an InviteFriendViewHolder's avatar, name and follow-button fields to views found in the
 * source, and clears them on unbind. Butter Knife's finder does the lookups, and a second unbind
 * is refused.
 */
package com.elsalin.kickcity.ui.people.invite;

import android.support.annotation.CallSuper;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.utils.views.AvatarView;
import com.elsalin.kickcity.ui.utils.views.SocialButton;

public class InviteFriendsAdapter$InviteFriendViewHolder_ViewBinding<T extends InviteFriendsAdapter.InviteFriendViewHolder> implements Unbinder {
  protected T target;

  public InviteFriendsAdapter$InviteFriendViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws when the id is missing or has the wrong type, and the quoted
    // text names the field in the message.
    target.avatarView = finder.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarView.class);
    target.nameView = finder.findRequiredViewAsType(source, R.id.user_name, "field 'nameView'", TextView.class);
    target.button = finder.findRequiredViewAsType(source, R.id.btn_follow, "field 'button'", SocialButton.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // Nulling target at the end of a first unbind makes any later call end up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarView = null;
    target.nameView = null;
    target.button = null;

    this.target = null;
  }
}
