/*
 * Wires six click targets of the edit-profile layout to methods of EditProfileFragment and undoes
 * that wiring on unbind. The constructor looks up each view in source through the Finder, keeps it
 * in a field, and sets a debouncing listener that forwards the click to the fragment. unbind
 * clears those listeners and references for the same set of views.
 */
package com.elsalin.kickcity.ui.profile.edit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;

public final class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private EditProfileFragment target;

  private View view2131689757;

  private View view2131689758;

  private View view2131689755;

  private View view2131689744;

  private View view2131689748;

  private View view2131689750;

  public EditProfileFragment_ViewBinding(final EditProfileFragment target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is missing, and the quoted method name is the
    // description used in that failure.
    view = finder.findRequiredView(source, R.id.term_of_use_view, "method 'termsClicked'");
    view2131689757 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so rapid taps
    // trigger termsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.termsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.policy_view, "method 'policyClicked'");
    view2131689758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.policyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.changePasswordView, "method 'onChangePasswordClicked'");
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.avatar, "method 'onAvatarClick'");
    view2131689744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sexChooseView, "method 'onSexChooseClicked$app_prodRelease'");
    view2131689748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexChooseClicked$app_prodRelease();
      }
    });
    view = finder.findRequiredView(source, R.id.privacyChooseView, "method 'onPrivacyChooseClicked$app_prodRelease'");
    view2131689750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyChooseClicked$app_prodRelease();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second unbind throws here instead of dereferencing the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners drops the anonymous classes' hold on the fragment, so it can be
    // collected while the views still exist.
    view2131689757.setOnClickListener(null);
    view2131689757 = null;
    view2131689758.setOnClickListener(null);
    view2131689758 = null;
    view2131689755.setOnClickListener(null);
    view2131689755 = null;
    view2131689744.setOnClickListener(null);
    view2131689744 = null;
    view2131689748.setOnClickListener(null);
    view2131689748 = null;
    view2131689750.setOnClickListener(null);
    view2131689750 = null;

    this.target = null;
  }
}
