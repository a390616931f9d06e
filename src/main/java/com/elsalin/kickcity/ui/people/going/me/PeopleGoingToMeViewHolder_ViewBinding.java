/*
 * Fills a PeopleGoingToMeViewHolder's social button, light avatar and RSVP text fields from a
 * source view, then clears them again on unbind. The constructor does all lookups at once, and
 * unbind reverses them.
 */
package com.elsalin.kickcity.ui.people.going.me;

import android.support.annotation.CallSuper;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.utils.views.AvatarView;
import com.elsalin.kickcity.ui.utils.views.SocialButton;

public class PeopleGoingToMeViewHolder_ViewBinding<T extends PeopleGoingToMeViewHolder> implements Unbinder {
  protected T target;

  public PeopleGoingToMeViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type; the quoted
    // field name goes into that error message.
    target.socialButton = finder.findRequiredViewAsType(source, R.id.btn_follow_more, "field 'socialButton'", SocialButton.class);
    target.avatarView = finder.findRequiredViewAsType(source, R.id.avatar_view_light, "field 'avatarView'", AvatarView.class);
    target.userTextView = finder.findRequiredViewAsType(source, R.id.tv_event_rsvp_user_text, "field 'userTextView'", TextView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the end of the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.socialButton = null;
    target.avatarView = null;
    target.userTextView = null;

    // Dropping the reference marks these bindings as cleared for the check above.
    this.target = null;
  }
}
