/*
 * Fills a CityViewHolder's iconView and titleView from the views with ids icon and title when
 * constructed. unbind clears both fields.
 */
package com.elsalin.kickcity.ui.sidebar;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elsalin.kickcity.R;

public class SideBarAdapter$CityViewHolder_ViewBinding<T extends SideBarAdapter.CityViewHolder> implements Unbinder {
    protected T target;

    public SideBarAdapter$CityViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A missing or wrongly typed view makes construction throw, with the field named in the
        // message.
        target.iconView = finder.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
        target.titleView = finder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works only once: the target is nulled at the end, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconView = null;
        target.titleView = null;

        this.target = null;
    }
}
