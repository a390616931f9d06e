/*
 * Fills a follow-list row holder's avatar, name and button fields from its source view and clears
 * them again on unbind.
 */
package com.elsalin.kickcity.ui.people.follow;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elsalin.kickcity.ui.utils.views.AvatarView;
import com.elsalin.kickcity.ui.utils.views.SocialButton;

public class FollowPeopleAdapter$PeopleGoingViewHolder_ViewBinding<T extends FollowPeopleAdapter.PeopleGoingViewHolder>
  implements Unbinder
{
  protected T target;

  public FollowPeopleAdapter$PeopleGoingViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;

    // Each lookup is required: ButterKnife fails if the view is missing or has another type, and
    // names the field from the description string.
    target.avatarView = ((AvatarView)finder.findRequiredViewAsType(source, 2131689930, "field 'avatarView'", AvatarView.class));
    target.nameView = ((TextView)finder.findRequiredViewAsType(source, 2131689931, "field 'nameView'", TextView.class));
    target.button = ((SocialButton)finder.findRequiredViewAsType(source, 2131689932, "field 'button'", SocialButton.class));
  }

  public void unbind()
  {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarView = null;
    target.nameView = null;
    target.button = null;

    this.target = null;
  }
}
