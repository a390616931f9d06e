/*
 * Overlay fragment that shows a loading layout on top of other content. It eats every touch so the
 * views underneath cannot be used, and paints its background with the dim color from resources.
 */
package com.elsalin.kickcity.ui.utils.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindColor;
import butterknife.BindView;

import com.elsalin.kickcity.R;
import com.elsalin.kickcity.ui.base.ViewBindingFragment;

public class DimLoadingFragment extends ViewBindingFragment {

    @BindView(R.id.background)
    FrameLayout background;

    /**
     * Resolved against the current theme when DimLoadingFragment_ViewBinding is built.
     */
    @BindColor(R.color.dim_loading_background)
    int color;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dim_loading;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);

        // Swallow all touches so nothing underneath reacts while loading
        view.setOnTouchListener((v, event) -> true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs background and color to be bound already; DimLoadingFragment_ViewBinding fills
        // both, and this line would fail on a null background if binding had not run.
        background.setBackgroundColor(color);
    }
}
