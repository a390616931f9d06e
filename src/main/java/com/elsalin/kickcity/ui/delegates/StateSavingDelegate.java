/*
 * Forwards the fragment's save and create callbacks to Icepick, so the target fragment's Icepick
 * fields are written into the outgoing Bundle and read back from the saved one.
 */
package com.elsalin.kickcity.ui.delegates;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import icepick.Icepick;

public final class StateSavingDelegate extends FragmentDelegate {

    private final Fragment target;

    public StateSavingDelegate(Fragment target) {
        this.target = target;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Icepick.saveInstanceState(target, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring in onCreate puts the fields back before the fragment reaches its view
        // callbacks.
        Icepick.restoreInstanceState(target, savedInstanceState);
    }
}
