/*
 * Butter Knife entry point that binds a KickcityLoadingFragment by creating a
 * KickcityLoadingFragment_ViewBinding for the source; the returned Unbinder undoes the binding.
 */
package com.elsalin.kickcity.ui.utils.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KickcityLoadingFragment_ViewBinder implements ViewBinder<KickcityLoadingFragment> {
    @Override
    public Unbinder bind(Finder finder, KickcityLoadingFragment target, Object source) {
        return new KickcityLoadingFragment_ViewBinding<>(target, finder, source);
    }
}
