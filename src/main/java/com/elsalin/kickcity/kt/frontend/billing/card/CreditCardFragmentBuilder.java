/*
 * Carries a Bill into a CreditCardFragment through its arguments Bundle. The constructor stores
 * the bill under "bill", build() attaches that Bundle to a new fragment, and injectArguments reads
 * it back into the fragment's bill field.
 */
package com.elsalin.kickcity.kt.frontend.billing.card;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.Bill;

public final class CreditCardFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CreditCardFragmentBuilder(Bill bill) {
    mArguments.putParcelable("bill", bill);
  }

  /**
   * Call this only after arguments are set, as build() does. A missing Bundle or "bill" key throws
   * IllegalStateException. A key put with a null bill still counts as set, so bill can come back
   * null.
   */
  public static final void injectArguments(CreditCardFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if (!args.containsKey("bill")) {
        throw new IllegalStateException("required argument bill is not set");
      } else {
        fragment.bill = (Bill) args.getParcelable("bill");
      }
    }
  }

  public CreditCardFragment build() {
    CreditCardFragment fragment = new CreditCardFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
