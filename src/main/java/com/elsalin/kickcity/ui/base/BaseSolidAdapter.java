/*
 * RecyclerView adapter whose rows come from a list that setItems replaces as a whole. Subclasses
 * create the view holders using the shared context and inflater. Binding a row just hands its
 * holder the item at that position.
 */
package com.elsalin.kickcity.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.elsalin.kickcity.ui.feed.BindingViewHolder;

import solid.collections.SolidList;

/**
 * Adapter over an immutable SolidList; each row is bound through its BindingViewHolder. Setting a
 * new list refreshes every row.
 */
public abstract class BaseSolidAdapter<T, VH extends BindingViewHolder<T>> extends RecyclerView.Adapter<VH> {

    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * The list starts empty, so getItemCount is 0 and no row is bound before the first setItems.
     */
    private SolidList<T> items = SolidList.empty();

    public BaseSolidAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public SolidList<T> getItems() {
        return items;
    }

    public void setItems(SolidList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The position comes from RecyclerView, so it is within 0 to getItemCount() - 1 of the
        // current list.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
