/*
 * Base view holder that binds one item of type T into its itemView and runs position-based actions
 * only when the adapter position is valid.
 */
package com.elsalin.kickcity.ui.feed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import rx.functions.Action1;

public abstract class BindingViewHolder<T> extends RecyclerView.ViewHolder {
    public BindingViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder was removed or the
     * adapter has pending changes, and in that case the action is skipped rather than receiving
     * -1.
     */
    public void callWithCorrectPosition(Action1<Integer> action) {
        int pos = getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) {
            action.call(pos);
        }
    }
}
