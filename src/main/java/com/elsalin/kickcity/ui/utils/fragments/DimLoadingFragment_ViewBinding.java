/*
 * Butter Knife binding that fills DimLoadingFragment's background view and dim color when it is
 * constructed, and clears the view reference again on unbind.
 */
package com.elsalin.kickcity.ui.utils.fragments;

import android.content.res.Resources;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.elsalin.kickcity.R;

public class DimLoadingFragment_ViewBinding<T extends DimLoadingFragment> implements Unbinder {
    protected T target;

    public DimLoadingFragment_ViewBinding(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
        this.target = target;

        target.background = finder.findRequiredViewAsType(source, R.id.background, "field 'background'", FrameLayout.class);
        target.color = Utils.getColor(res, theme, R.color.dim_loading_background);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the view is cleared; color is a plain int and keeps its value.
        target.background = null;

        this.target = null;
    }
}
