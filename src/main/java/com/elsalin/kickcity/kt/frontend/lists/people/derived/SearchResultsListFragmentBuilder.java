/*
 * Carries a required search query string to SearchResultsListFragment. The constructor stores the
 * query under "query", build() attaches the Bundle to a new fragment, and injectArguments copies
 * it into the fragment's query field.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived;

import android.os.Bundle;

public final class SearchResultsListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SearchResultsListFragmentBuilder(String query) {
    mArguments.putString("query", query);
  }

  public static final void injectArguments(SearchResultsListFragment _fragment) {
    Bundle args = _fragment.getArguments();
    // Both a missing Bundle and a missing key throw IllegalStateException, so a fragment not
    // created through build() fails here instead of running without a query.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("query")) {
      throw new IllegalStateException("required argument query is not set");
    }
    _fragment.query = args.getString("query");
  }

  public SearchResultsListFragment build() {
    SearchResultsListFragment fragment = new SearchResultsListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
