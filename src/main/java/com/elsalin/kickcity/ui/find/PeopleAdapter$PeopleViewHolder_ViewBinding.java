/*
 * Fills a PeopleViewHolder's avatar and name fields from its item view by id, and nulls both on
 * unbind. The holder's views hold values only between construction and unbind, and unbind can run
 * just once because a second call finds target null and throws.
 */
package com.elsalin.kickcity.ui.find;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.utils.views.AvatarView;

public class PeopleAdapter$PeopleViewHolder_ViewBinding<T extends PeopleAdapter.PeopleViewHolder> implements Unbinder {
  protected T target;

  public PeopleAdapter$PeopleViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required: a missing id or a view of another type fails here rather than later
    // in bind.
    target.avatarView = finder.findRequiredViewAsType(source, R.id.people_item_avatar, "field 'avatarView'", AvatarView.class);
    target.nameView = finder.findRequiredViewAsType(source, R.id.people_item_name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarView = null;
    target.nameView = null;

    this.target = null;
  }
}
