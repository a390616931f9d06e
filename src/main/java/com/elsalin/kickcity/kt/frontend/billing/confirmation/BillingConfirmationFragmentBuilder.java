/*
 * Keeps an empty argument Bundle for BillingConfirmationFragment. Its injectArguments reads
 * nothing and leaves the fragment unchanged.
 */
package com.elsalin.kickcity.kt.frontend.billing.confirmation;

import android.os.Bundle;

public final class BillingConfirmationFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static final void injectArguments(BillingConfirmationFragment fragment) {
  }
}
