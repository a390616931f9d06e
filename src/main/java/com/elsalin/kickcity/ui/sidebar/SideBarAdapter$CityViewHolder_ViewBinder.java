/*
 * Binds a SideBarAdapter.CityViewHolder by looking up its views in the given source. It returns an
 * Unbinder that clears those views again.
 */
package com.elsalin.kickcity.ui.sidebar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SideBarAdapter$CityViewHolder_ViewBinder implements ViewBinder<SideBarAdapter.CityViewHolder> {
    @Override
    public Unbinder bind(Finder finder, SideBarAdapter.CityViewHolder target, Object source) {
        return new SideBarAdapter$CityViewHolder_ViewBinding<>(target, finder, source);
    }
}
