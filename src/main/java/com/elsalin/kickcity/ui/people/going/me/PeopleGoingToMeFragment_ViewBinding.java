/*
 * Looks up the tab layout, pager and both lists by id in the source and assigns them to the
 * fragment's fields; unbind sets them to null again. findRequiredViewAsType fails when a view is
 * missing or has the wrong type, and its message names the field.
 */
package com.elsalin.kickcity.ui.people.going.me;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;

public class PeopleGoingToMeFragment_ViewBinding<T extends PeopleGoingToMeFragment> implements Unbinder {
  protected T target;

  public PeopleGoingToMeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.goingRecycler = finder.findRequiredViewAsType(source, R.id.goingRecycler, "field 'goingRecycler'", RecyclerView.class);
    target.cameRecycler = finder.findRequiredViewAsType(source, R.id.cameRecycler, "field 'cameRecycler'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.goingRecycler = null;
    target.cameRecycler = null;

    this.target = null;
  }
}
