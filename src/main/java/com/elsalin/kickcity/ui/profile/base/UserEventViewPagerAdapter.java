/*
 * Gives the three event pages of the profile pager their titles; any other position falls back to
 * the base adapter's title.
 */
package com.elsalin.kickcity.ui.profile.base;

import android.support.v4.view.ViewPager;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.base.BaseFragmentlessViewPagerAdapter;

/**
 * events' view pager adapter
 */
public class UserEventViewPagerAdapter extends BaseFragmentlessViewPagerAdapter {

  /**
   * Field initialisers run after the base constructor returns, so the inherited context must
   * already be set by then.
   */
  private String attendingTitle = context.getString(R.string.attending_events);
  private String attendedTitle = context.getString(R.string.attended_events);
  private String createdTitle = context.getString(R.string.created_events);

  public UserEventViewPagerAdapter(ViewPager viewPager) {
    super(viewPager);
  }

  @Override public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0:
        return attendingTitle;
      case 1:
        return attendedTitle;
      case 2:
        return createdTitle;
      default:
        return super.getPageTitle(position);
    }
  }
}
