package com.elsalin.kickcity.kt.frontend.billing;

import android.os.Bundle;

/**
 * Builder for {@code D3SFragment} that simplifies the process of setting up its arguments.
 */
public final class D3SFragmentBuilder{

    private final Bundle mArguments = new Bundle();

    /**
     * injectArguments requires acs, billId, md and pareq. A null value still stores its key, so
     * the presence check passes and the field ends up null.
     */
    public D3SFragmentBuilder(String acs, String billId, String md, String pareq) {
      mArguments.putString("acs", acs);
      mArguments.putString("billId", billId);
      mArguments.putString("md", md);
      mArguments.putString("pareq", pareq);
    }

    /**
     * Optional; if this is never called, injectArguments does not call setPostback.
     */
    public D3SFragmentBuilder postback(String postback) {
      mArguments.putString("postback", postback);
      return this;
    }

    /**
     * Injects the arguments which may be given using this builder into a
     * given {@code D3SFragment}.
     */
    public static final void injectArguments(D3SFragment fragment) {
      Bundle arguments = fragment.getArguments();
      if (arguments == null) {
        throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
      }

      if (!arguments.containsKey("acs")) {
        throw new IllegalStateException("required argument acs is not set");
      }
      fragment.acs = arguments.getString("acs");
      // postback is applied before the remaining required checks, so setPostback may already have
      // run when a missing pareq, billId or md throws.
      if (arguments != null && arguments.containsKey("postback")) {
        fragment.setPostback(arguments.getString("postback"));
      }
      if (!arguments.containsKey("pareq")) {
        throw new IllegalStateException("required argument pareq is not set");
      }
      fragment.pareq = arguments.getString("pareq");
      if (!arguments.containsKey("billId")) {
        throw new IllegalStateException("required argument billId is not set");
      }
      fragment.billId = arguments.getString("billId");
      if (!arguments.containsKey("md")) {
        throw new IllegalStateException("required argument md is not set");
      }
      fragment.md = arguments.getString("md");
    }

    /**
     * Creates a new {@code D3SFragment} with the arguments set through this builder,
     * ready for use.
     */
    public D3SFragment build() {
      D3SFragment fragment = new D3SFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }
}
