package com.elsalin.kickcity.kt.frontend.billing;

import android.os.Bundle;

import com.elsalin.kickcity.kt.backend.entities.Bill;

/**
 * Builder for {@code BrainTreeFragment} that simplifies the process of setting up its arguments.
 */
public final class BrainTreeFragmentBuilder{

    private final Bundle mArguments = new Bundle();

    /**
     * The bill is the only argument and is required; it goes under the "bill" key that
     * injectArguments reads back.
     */
    public BrainTreeFragmentBuilder(Bill bill) {
      mArguments.putParcelable("bill", bill);
    }

    /**
     * Injects the arguments which may be given using this builder into a
     * given {@code BrainTreeFragment}.
     */
    public static final void injectArguments(BrainTreeFragment fragment) {
      // Fails fast when the fragment was not created through build(), because the required bill
      // would otherwise be missing.
      Bundle arguments = fragment.getArguments();
      if (arguments == null) {
        throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
      }

      if (!arguments.containsKey("bill")) {
        throw new IllegalStateException("required argument bill is not set");
      }
      fragment.bill = arguments.getParcelable("bill");
    }

    /**
     * Creates a new {@code BrainTreeFragment} with the arguments set through this builder,
     * ready for use.
     */
    public BrainTreeFragment build() {
      BrainTreeFragment fragment = new BrainTreeFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }
}
