/*
 * Passes an int title to a SelectCategoriesFragment through its arguments Bundle. The constructor
 * or newSelectCategoriesFragment stores it, build() attaches the Bundle, and injectArguments hands
 * the value to the fragment's setTitle.
 */
package com.elsalin.kickcity.kt.frontend.categories;

import android.os.Bundle;

public final class SelectCategoriesFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SelectCategoriesFragmentBuilder(int title) {
    mArguments.putInt("title", title);
  }

  /**
   * Shortcut for new SelectCategoriesFragmentBuilder(title).build().
   */
  public static SelectCategoriesFragment newSelectCategoriesFragment(int title) {
    return new SelectCategoriesFragmentBuilder(title).build();
  }

  /**
   * The value goes through setTitle rather than a field. The containsKey check matters because
   * getInt would quietly return 0 for a missing key.
   */
  public static final void injectArguments(SelectCategoriesFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else  {
      if (!args.containsKey("title")) {
        throw new IllegalStateException("required argument title is not set");
      } else {
        fragment.setTitle(args.getInt("title"));
      }
    }
  }

  public SelectCategoriesFragment build() {
    SelectCategoriesFragment fragment = new SelectCategoriesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
