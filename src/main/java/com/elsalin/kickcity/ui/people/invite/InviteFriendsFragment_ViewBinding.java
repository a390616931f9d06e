/*
 * Binds the invite-friends fragment's view fields from a source through the Finder and routes taps
 * on the invite-all button to the fragment's onInviteAllClicked. The constructor sets everything
 * up, and unbind later clears those fields and the button listener. Until unbind runs, the binding
 * holds the target and the button view.
 */
package com.elsalin.kickcity.ui.people.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.utils.views.SocialButton;

public class InviteFriendsFragment_ViewBinding<T extends InviteFriendsFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the invite-all view so unbind can detach its click listener after the target's fields
   * are cleared.
   */
  private View view2131689811;

  public InviteFriendsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.contentView = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.progressView = finder.findRequiredView(source, R.id.progress, "field 'progressView'");
    target.amountView = finder.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    view = finder.findRequiredView(source, R.id.invite_all, "field 'inviteAllButton' and method 'onInviteAllClicked'");
    target.inviteAllButton = finder.castView(view, R.id.invite_all, "field 'inviteAllButton'", SocialButton.class);
    view2131689811 = view;
    // doClick calls the fragment's handler with no arguments and ignores the clicked view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteAllClicked();
      }
    });
    target.friendsView = finder.findRequiredViewAsType(source, R.id.facebook_friends, "field 'friendsView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentView = null;
    target.progressView = null;
    target.amountView = null;
    target.inviteAllButton = null;
    target.friendsView = null;

    view2131689811.setOnClickListener(null);
    view2131689811 = null;

    this.target = null;
  }
}
