/*
 * Wraps each element in a SocialActionItem whose state is 1 when idProvider maps it to an id in
 * checkedIds and 0 otherwise. Lists arrive only through setPeoples. Later additions or removals of
 * ids rescan the current items and redraw only the rows whose state flipped, while hideProgress
 * clears a row's pending flag after its action ends.
 */
package com.elsalin.kickcity.ui.people;

import android.content.Context;

import com.elsalin.kickcity.kt.frontend.base.BaseListAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import solid.collections.SolidList;
import solid.collectors.ToSolidList;
import solid.functions.Func1;

public abstract class SocialActionAdapter<U> extends BaseListAdapter<SocialActionItem<U>, SocialActionViewHolder<U>> {
    /**
     * Outlives item lists: setPeoples reads this set but never clears it, so ids marked before a
     * reload still apply to the new rows.
     */
    protected final Set<String> checkedIds = new HashSet<>();
    private final Func1<U, String> idProvider;

    public SocialActionAdapter(Context context, Func1<U, String> idProvider) {
        super(context);

        this.idProvider = idProvider;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void setItems(List<? extends SocialActionItem<U>> newItems) {
        // Blocked so that every list goes through setPeoples and gets its states from checkedIds.
        throw new UnsupportedOperationException("You should not use setItems() directly. Use setPeoples()");
    }

    public void setPeoples(List<U> peoples) {
        super.setItems(SolidList.<U>stream(peoples)
                .map(item -> new SocialActionItem<>(item,
                        checkedIds.contains(idProvider.call(item))
                                ? 1
                                : 0
                ))
                .collect(ToSolidList.<SocialActionItem<U>>toSolidList()));
    }

    public void addCheckedIds(SolidList<String> checkedIds) {
        this.checkedIds.addAll(checkedIds);
        updateSocialItemsState();
    }

    public void addCheckedId(String id) {
        checkedIds.add(id);
        updateSocialItemsState();
    }

    public void removeCheckedId(String id) {
        checkedIds.remove(id);
        updateSocialItemsState();
    }

    public void hideProgress(int position) {
        if (position >= getItemCount()) {
            throw new IllegalArgumentException("Position must be in the range of items");
        }
        SocialActionItem<U> item = getItems().get(position);
        item.inProgress = false;
        notifyItemChanged(position);
    }

    private void updateSocialItemsState() {
        for (int i = 0; i < getItems().size(); i++) {
            SocialActionItem<U> item = getItems().get(i);
            int prevState = item.state;
            // Example: checkedIds {a} and items [a, b] give states [1, 0]; removing a flips item 0
            // to 0, and only row 0 is redrawn.
            item.state = checkedIds.contains(idProvider.call(item.data)) ? 1 : 0;
            if (prevState != item.state) {
                notifyItemChanged(i);
            }
        }
    }
}
