/*
 * Lets ButterKnife bind an EditProfileFragment by creating the EditProfileFragment_ViewBinding
 * that wires its click listeners for the given source.
 */
package com.elsalin.kickcity.ui.profile.edit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditProfileFragment_ViewBinder implements ViewBinder<EditProfileFragment> {
  @Override
  public Unbinder bind(Finder finder, EditProfileFragment target, Object source) {
    return new EditProfileFragment_ViewBinding(target, finder, source);
  }
}
