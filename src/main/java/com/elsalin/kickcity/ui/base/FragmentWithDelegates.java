/*
 * Fragment that forwards its lifecycle callbacks to a list of delegates, in the order they were
 * added. On the way up (create, view created, start, resume, save state) super runs first, then
 * the delegates. On the way down (pause, stop, destroy view, destroy) the delegates run before
 * super, so they tear down while the fragment is still in its earlier state. onAttach and onDetach
 * are not forwarded.
 */
package com.elsalin.kickcity.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.elsalin.kickcity.ui.delegates.FragmentDelegate;

import java.util.ArrayList;
import java.util.List;

public class FragmentWithDelegates
        extends Fragment {
    /**
     * Delegates only receive callbacks that happen after they are added. One added after onCreate
     * never sees onCreate.
     */
    private final List<FragmentDelegate> delegates = new ArrayList<>();

    public void addDelegate(FragmentDelegate delegate) {
        delegates.add(delegate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (FragmentDelegate delegate: delegates) {
            delegate.onCreate(savedInstanceState);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (FragmentDelegate delegate: delegates) {
            delegate.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (FragmentDelegate delegate: delegates) {
            delegate.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (FragmentDelegate delegate: delegates) {
            delegate.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (FragmentDelegate delegate: delegates) {
            delegate.onSaveInstanceState(outState);
        }
    }

    /**
     * Delegates run before super.onPause so they still see the fragment in its resumed state.
     */
    @Override
    public void onPause() {
        for (FragmentDelegate delegate: delegates) {
            delegate.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        for (FragmentDelegate delegate: delegates) {
            delegate.onStop();
        }
        super.onStop();
    }

    /**
     * Delegates release their view-related work before super tears the view down.
     */
    @Override
    public void onDestroyView() {
        for (FragmentDelegate delegate: delegates) {
            delegate.onDestroyView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        for (FragmentDelegate delegate: delegates) {
            delegate.onDestroy();
        }
        super.onDestroy();
    }
}
