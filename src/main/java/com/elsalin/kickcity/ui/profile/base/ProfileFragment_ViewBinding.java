/*
 * Connects a ProfileFragment's annotated fields to views looked up by id in the source, and undoes
 * this in unbind. Every lookup is required, so a missing id or a wrong view type makes binding
 * fail at once. The constructor also wires the two click handlers. unbind nulls every field,
 * removes those listeners and can run only once.
 */
package com.elsalin.kickcity.ui.profile.base;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.utils.views.AvatarView;
import com.elsalin.kickcity.ui.utils.views.SocialButton;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  protected T target;

  /**
   * These two views are kept here because unbind nulls the target's fields before it removes the
   * click listeners.
   */
  private View followersClickView;

  private View followingClickView;

  public ProfileFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.headerContent = finder.findRequiredView(source, R.id.header_content, "field 'headerContent'");
    target.profileHeader = finder.findRequiredViewAsType(source, R.id.profile_header, "field 'profileHeader'", FrameLayout.class);
    target.avatarView = finder.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarView.class);
    target.nameView = finder.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.descriptionView = finder.findRequiredViewAsType(source, R.id.description_view, "field 'descriptionView'", TextView.class);
    target.ticketsButton = finder.findRequiredViewAsType(source, R.id.ticket_button, "field 'ticketsButton'", Button.class);
    target.followButton = finder.findRequiredViewAsType(source, R.id.follow_btn, "field 'followButton'", SocialButton.class);
    // Found once as a plain View, then cast for the field, so the field and the click handler
    // share one view; the debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.followers_view, "field 'followersView' and method 'onFollowersClick'");
    target.followersView = finder.castView(view, R.id.followers_view, "field 'followersView'", TextView.class);
    followersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowersClick();
      }
    });
    // Same pattern as followersView, routing taps to onFollowingClicked.
    view = finder.findRequiredView(source, R.id.following_view, "field 'followingView' and method 'onFollowingClicked'");
    target.followingView = finder.castView(view, R.id.following_view, "field 'followingView'", TextView.class);
    followingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowingClicked();
      }
    });
    // The remaining views have no handlers and are only looked up and cast.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.attendingEventsRecyclerView = finder.findRequiredViewAsType(source, R.id.attending_events_rv, "field 'attendingEventsRecyclerView'", RecyclerView.class);
    target.attendedEventsRecyclerView = finder.findRequiredViewAsType(source, R.id.attended_events_rv, "field 'attendedEventsRecyclerView'", RecyclerView.class);
    target.createdEventsRecyclerView = finder.findRequiredViewAsType(source, R.id.created_events_rv, "field 'createdEventsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appBarLayout = null;
    target.headerContent = null;
    target.profileHeader = null;
    target.avatarView = null;
    target.nameView = null;
    target.descriptionView = null;
    target.ticketsButton = null;
    target.followButton = null;
    target.followersView = null;
    target.followingView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.attendingEventsRecyclerView = null;
    target.attendedEventsRecyclerView = null;
    target.createdEventsRecyclerView = null;

    // Clearing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners.
    followersClickView.setOnClickListener(null);
    followersClickView = null;
    followingClickView.setOnClickListener(null);
    followingClickView = null;

    this.target = null;
  }
}
