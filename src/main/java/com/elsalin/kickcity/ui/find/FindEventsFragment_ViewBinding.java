/*
 * Looks up five views of a FindEventsFragment in a source by resource id and stores them in the
 * fragment's fields, then sets those fields back to null on unbind. All lookups happen in the
 * constructor, so the views are usable as soon as it returns. unbind works only once: a second
 * call finds target already null and throws.
 */
package com.elsalin.kickcity.ui.find;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;

public class FindEventsFragment_ViewBinding<T extends FindEventsFragment> implements Unbinder {
  protected T target;

  public FindEventsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // searchBarLayout is stored as a plain view with no type check, unlike the four fields below,
    // which must be an EditText, ViewPager or RecyclerView.
    target.searchBarLayout = finder.findRequiredView(source, R.id.searchbar, "field 'searchBarLayout'");
    target.searchQueryText = finder.findRequiredViewAsType(source, R.id.search_query_edittext, "field 'searchQueryText'", EditText.class);
    target.mainUsersPager = finder.findRequiredViewAsType(source, R.id.priority_users_viewpager, "field 'mainUsersPager'", ViewPager.class);
    target.peopleRecyclerView = finder.findRequiredViewAsType(source, R.id.find_people_recyclerview, "field 'peopleRecyclerView'", RecyclerView.class);
    target.recommendedEventsRecyclerView = finder.findRequiredViewAsType(source, R.id.find_recommended_events_recyclerview, "field 'recommendedEventsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchBarLayout = null;
    target.searchQueryText = null;
    target.mainUsersPager = null;
    target.peopleRecyclerView = null;
    target.recommendedEventsRecyclerView = null;

    this.target = null;
  }
}
