/*
 * Binds a SideBarAdapter.SideBarViewHolder by looking up its views in the given source. It returns
 * an Unbinder that later clears those views.
 */
package com.elsalin.kickcity.ui.sidebar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SideBarAdapter$SideBarViewHolder_ViewBinder implements ViewBinder<SideBarAdapter.SideBarViewHolder> {
    @Override
    public Unbinder bind(Finder finder, SideBarAdapter.SideBarViewHolder target, Object source) {
        return new SideBarAdapter$SideBarViewHolder_ViewBinding<>(target, finder, source);
    }
}
