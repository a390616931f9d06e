/*
 * Links ButterKnife's ViewBinder to PeopleViewHolder. bind builds a binding that fills the
 * holder's views from source and returns it as the Unbinder that later clears them.
 */
package com.elsalin.kickcity.ui.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PeopleAdapter$PeopleViewHolder_ViewBinder implements ViewBinder<PeopleAdapter.PeopleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PeopleAdapter.PeopleViewHolder target, Object source) {
    return new PeopleAdapter$PeopleViewHolder_ViewBinding<>(target, finder, source);
  }
}
