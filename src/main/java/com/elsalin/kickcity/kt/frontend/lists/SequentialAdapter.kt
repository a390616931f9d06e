/*
 * Backs a RecyclerView with a list whose trailing null entry stands for a loading footer row.
 * setContent replaces the data and appends that null marker, while noMoreItems and setError strip
 * it. getItemViewType maps null to the footer type, so creation and binding go to
 * DefaultLoadingFooter and every other position goes to a subclass-built BindingViewHolder. The
 * inner scroll listener shares the adapter's state field: near the end it calls the load callback
 * and marks the adapter loading, and it stays idle until setContent resets the state or
 * noMoreItems stops it.
 */
package com.elsalin.kickcity.kt.frontend.lists

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elsalin.kickcity.R
import com.elsalin.kickcity.ui.feed.BindingViewHolder

abstract class SequentialAdapter<T, out V : BindingViewHolder<T>>(protected val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        val ITEM_TYPE_NORMAL = 0
        /**
         * Subclasses must not return this value from getDerivedItemType, because
         * onCreateViewHolder would then build a footer for that row.
         */
        val ITEM_TYPE_FOOTER = 100

        protected val STATE_CASUAL = 0
        protected val STATE_LOADING = 1
        protected val STATE_NO_MORE = 2
    }

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holds the data rows plus, while more can load, one trailing null that marks the footer
     * position.
     */
    var items = emptyList<T?>()
        private set(value) {
            field = value
        }

    private var state = STATE_CASUAL

    protected abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): V

    protected fun onCreateFooterViewHolder(parent: ViewGroup): DefaultLoadingFooter {
        val view = inflater.inflate(R.layout.default_loading_footer, parent, false)
        return DefaultLoadingFooter(view)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_FOOTER -> onCreateFooterViewHolder(parent)
            else -> onCreateItemViewHolder(parent, viewType)
        }
    }

    final override fun getItemViewType(position: Int): Int {
        // A null entry is the footer marker, so any null position gets the footer type.
        return when (items[position]) {
            null -> ITEM_TYPE_FOOTER
            else -> getDerivedItemType(position)
        }
    }

    open fun getDerivedItemType(position: Int): Int = ITEM_TYPE_NORMAL

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE_FOOTER -> {
                val view = (holder as DefaultLoadingFooter).progressView
                // The footer spinner carries no real progress and is forced into indeterminate
                // mode on every bind.
                view.isIndeterminate = true
                view.progress = -1
            }
            else -> {
                val item = items[position]
                (holder as V).bind(item!!)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun setContent(data: List<T>) {
        // Counts only the data rows. For example, 5 entries with a trailing null give oldCount 4,
        // and 7 new rows then give change 3.
        var oldCount = items.size
        if (!items.isEmpty() && items.last() == null) {
            oldCount--
        }

        var change = data.size - oldCount
        if (change < 0) {
            // Both branches reset the state to casual, which lets the scroll listener request the
            // next page again.
            state = STATE_CASUAL
            items = data + listOf(null)
            notifyDataSetChanged()
        } else {
            state = STATE_CASUAL
            items = data + listOf(null)
            notifyItemRangeInserted(oldCount + 1, change)
        }

        notifyDataSetChanged()
    }

    fun setError() {
        noMoreItems()
    }

    fun noMoreItems() {
        // The state is set before the footer is removed, so the scroll listener stops calling the
        // load callback even when no footer exists.
        state = STATE_NO_MORE;
        // recycle the token when you dont have any other elements.
        if (items.isNotEmpty() && items.last() == null) {
            items = items.dropLast(1)
            // After the drop, items.size equals the footer's old index. For example, with 6
            // entries the footer sat at 5, and the new size is 5.
            notifyItemRemoved(items.size)
        }
    }

    inner class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener {
        // Item count recorded while not loading
        private var previousTotalItemCount = 0
        private var visibleThreshold: Int

        private val mLayoutManager: RecyclerView.LayoutManager
        private val callLoad: () -> Unit

        constructor(layoutManager: LinearLayoutManager, callLoad: () -> Unit, visibleThreshold: Int) {
            this.mLayoutManager = layoutManager
            this.callLoad = callLoad
            this.visibleThreshold = visibleThreshold
        }

        constructor(layoutManager: StaggeredGridLayoutManager, callLoad: () -> Unit, visibleThreshold: Int) {
            this.mLayoutManager = layoutManager
            this.callLoad = callLoad
            // Scales the threshold by the span count, so 3 with 2 spans waits for 6 positions.
            this.visibleThreshold = visibleThreshold * layoutManager.spanCount
        }

        private fun getLastVisibleItem(): Int = when (mLayoutManager) {
            is StaggeredGridLayoutManager -> mLayoutManager.findLastVisibleItemPositions(null).max() ?: 0
            is GridLayoutManager -> mLayoutManager.findLastVisibleItemPosition()
            is LinearLayoutManager -> mLayoutManager.findLastVisibleItemPosition()
            else -> throw IllegalArgumentException("unknown layout manager")
        }

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            val totalItemCount = mLayoutManager.itemCount
            val lastVisibleItemPosition = getLastVisibleItem()

            // While not loading, remember the current total item count.
            if (this@SequentialAdapter.state == STATE_CASUAL || this@SequentialAdapter.state == STATE_NO_MORE) {
                previousTotalItemCount = totalItemCount
            }

            if (this@SequentialAdapter.state == STATE_NO_MORE) {
                return;
            }

            // If it isn’t currently loading, we check to see if we have breached the visibleThreshold and need to reload more data.
            // If we do need to reload some more data, we execute callLoad to fetch the data.
            if (this@SequentialAdapter.state != STATE_LOADING) {
                // For example, last visible 15 plus threshold 6 gives 21, which exceeds a total of
                // 20 and triggers a load.
                if (lastVisibleItemPosition + visibleThreshold > totalItemCount) {
                    callLoad()
                    // Marking the adapter as loading blocks repeat calls on later scroll events
                    // until setContent or noMoreItems changes the state.
                    this@SequentialAdapter.state = STATE_LOADING
                }
            }
        }
    }
}
