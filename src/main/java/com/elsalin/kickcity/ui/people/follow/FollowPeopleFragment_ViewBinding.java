/*
 * Fills FollowPeopleFragment's recycler view and progress bar fields from the bound view, and
 * nulls them on unbind.
 */
package com.elsalin.kickcity.ui.people.follow;

import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;

public class FollowPeopleFragment_ViewBinding<T extends FollowPeopleFragment> implements Unbinder {
  protected T target;

  public FollowPeopleFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail at bind time when the id is absent or of another type, and the quoted
    // text names the field in that error.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.fragment_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.fragment_list_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.progressBar = null;

    this.target = null;
  }
}
