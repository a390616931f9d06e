package com.elsalin.kickcity.ui.delegates;

import android.os.Bundle;
import android.view.View;

/**
 * A piece of fragment behaviour that FragmentWithDelegates calls from its own lifecycle. Every
 * callback does nothing here; a delegate overrides only the ones it needs.
 */
public abstract class FragmentDelegate {

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }
}
