/*
 * Builds a ReportAbuseDialog with an abuse type, an id and a title placed in its argument Bundle,
 * and restores them into the dialog's fields through injectArguments. The static factory is
 * shorthand for constructing the builder and calling build().
 */
package com.elsalin.kickcity.kt.frontend.utils.fragments;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.AbuseTypeEnum;

public final class ReportAbuseDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public ReportAbuseDialogBuilder(AbuseTypeEnum abuseType,
                                  String id,
                                  String title) {
    mArguments.putSerializable("abuseType", abuseType);
    mArguments.putString("id", id);
    mArguments.putString("title", title);
  }

  public static ReportAbuseDialog newReportAbuseDialog(AbuseTypeEnum abuseType,
                                                       String id,
                                                       String title) {
    return new ReportAbuseDialogBuilder(abuseType, id, title)
        .build();
  }

  /**
   * Checks keys in the order id, title, abuseType, so when several are missing the exception names
   * the first of these. Each value is assigned before the next key is checked, so a failure can
   * leave earlier fields already set on the fragment.
   */
  public static final void injectArguments(ReportAbuseDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the "
          + "corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("id")) {
      throw new IllegalStateException("required argument id is not set");
    }
    fragment.id = args.getString("id");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getString("title");
    if (!args.containsKey("abuseType")) {
      throw new IllegalStateException("required argument abuseType is not set");
    }
    fragment.abuseType = (AbuseTypeEnum) args.getSerializable("abuseType");
  }

  public ReportAbuseDialog build() {
    ReportAbuseDialog fragment = new ReportAbuseDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
