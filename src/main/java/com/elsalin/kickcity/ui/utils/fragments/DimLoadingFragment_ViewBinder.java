/*
 * Creates DimLoadingFragment's binding and gives it the resources and theme of the context behind
 * the bound source.
 */
package com.elsalin.kickcity.ui.utils.fragments;

import android.content.Context;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DimLoadingFragment_ViewBinder implements ViewBinder<DimLoadingFragment> {
    @Override
    public Unbinder bind(Finder finder, DimLoadingFragment target, Object source) {
        Context context = finder.getContext(source);
        return new DimLoadingFragment_ViewBinding<>(target, finder, source, context.getResources(), context.getTheme());
    }
}
