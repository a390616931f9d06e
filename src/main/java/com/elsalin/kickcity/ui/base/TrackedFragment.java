/*
 * Fragment that attaches a TrackingDelegate, so tracking follows its lifecycle.
 */
package com.elsalin.kickcity.ui.base;

import android.content.Context;

import com.elsalin.kickcity.ui.delegates.TrackingDelegate;

public abstract class TrackedFragment
        extends ViewBindingFragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach precedes onCreate, so the delegate receives every forwarded callback.
        addDelegate(new TrackingDelegate(this));
    }
}
