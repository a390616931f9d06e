/*
 * Passes a bill id, an event-going id and a list of UserQuestion objects to a QuestionsFragment
 * through one arguments Bundle. The constructor fills three keys, build() attaches the Bundle to a
 * new fragment, and injectArguments later copies all three values into the fragment's fields.
 */
package com.elsalin.kickcity.kt.frontend.billing.questions;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.UserQuestion;

import java.util.ArrayList;

public final class QuestionsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public QuestionsFragmentBuilder(String billId, String eventGoingId,
      ArrayList<UserQuestion> questions) {
    mArguments.putString("billId", billId);
    mArguments.putString("eventGoingId", eventGoingId);
    mArguments.putParcelableArrayList("questions", questions);
  }

  /**
   * Checks the keys in this order: eventGoingId, billId, questions. The first missing key throws
   * IllegalStateException, and fields assigned before it stay assigned. For example, a Bundle
   * holding only eventGoingId sets fragment.eventGoingId and then throws on billId. A null Bundle
   * throws before any field changes.
   */
  public static final void injectArguments(QuestionsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if (!args.containsKey("eventGoingId")) {
        throw new IllegalStateException("required argument eventGoingId is not set");
      } else {
        fragment.eventGoingId = args.getString("eventGoingId");
      }
    }
    // Here args is known to be non-null, because the null case already threw above.
    if (!args.containsKey("billId")) {
      throw new IllegalStateException("required argument billId is not set");
    } else {
      fragment.billId = args.getString("billId");
    }
    if (!args.containsKey("questions")) {
      throw new IllegalStateException("required argument questions is not set");
    } else {
      fragment.questions = args.getParcelableArrayList("questions");
    }
  }

  public QuestionsFragment build() {
    QuestionsFragment fragment = new QuestionsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
