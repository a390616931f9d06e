/*
 * Holds a list of items for a RecyclerView, binds each position's item to a BindingViewHolder and
 * forwards clicks by position to an optional listener. The backing list is private, and every read
 * of items makes a fresh copy of it. Replacing the list and inserting at the start both trigger a
 * full notifyDataSetChanged.
 */
package com.elsalin.kickcity.kt.frontend.base

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import com.elsalin.kickcity.ui.feed.BindingViewHolder

abstract class BaseListAdapter<T, V: BindingViewHolder<T>>(protected val context: Context)
    : RecyclerView.Adapter<V>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    private var itemClickListener: ((T) -> Unit)? = null

    private var _items: MutableList<T> = mutableListOf()

    // Callers get a read-only copy; changes go through the setter or addToStart
    open var items: List<T>
        get() = _items.toList()
        set(value) {
            _items = value.toMutableList()
            notifyDataSetChanged()
        }

    fun setItemClickListener(itemClickListener: ((T) -> Unit)?){
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: V, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    /**
     * id is used as an adapter position, so a value outside 0 until itemCount throws from the list
     * lookup.
     */
    open fun onItemClicked(id: Int) {
        itemClickListener?.invoke(items[id])
    }

    fun clear(){
        items = listOf()
        notifyDataSetChanged()
    }

    fun addToStart(newItem: T){
        _items.add(0, newItem)
        notifyDataSetChanged()
    }
}
