// Stand-in for rv-adapter-states (rockerhieu): wraps an adapter and shows its items, or the loading, empty or error view in their place.
package com.rockerhieu.rvadapter.states;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public class StatesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    /** View types of the state views, out of the wrapped adapter's way. */
    private static final int TYPE_STATE = Integer.MIN_VALUE;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter wrapped;
    private final View[] stateViews;
    private int state = STATE_NORMAL;
    /** Passes the wrapped adapter's changes on while its items show. */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (state == STATE_NORMAL) notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            if (state == STATE_NORMAL) notifyItemRangeChanged(start, count);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            if (state == STATE_NORMAL) notifyItemRangeInserted(start, count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            if (state == STATE_NORMAL) notifyItemRangeRemoved(start, count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            if (state == STATE_NORMAL) notifyDataSetChanged();
        }
    };

    public StatesRecyclerViewAdapter(RecyclerView.Adapter<?> wrapped, View loadingView, View emptyView, View errorView) {
        this.wrapped = wrapped;
        this.stateViews = new View[]{null, loadingView, emptyView, errorView};
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrapped.registerAdapterDataObserver(observer);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrapped.unregisterAdapterDataObserver(observer);
    }

    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /** A state other than normal shows its one view, or nothing when that view is null. */
    @Override
    public int getItemCount() {
        if (state == STATE_NORMAL) return wrapped.getItemCount();
        return stateViews[state] == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return state == STATE_NORMAL ? wrapped.getItemViewType(position) : TYPE_STATE + state;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType > TYPE_STATE && viewType <= TYPE_STATE + STATE_ERROR) {
            View view = stateViews[viewType - TYPE_STATE];
            // The state view spans the whole row of a grid.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (state == STATE_NORMAL) wrapped.onBindViewHolder(holder, position);
    }
}
