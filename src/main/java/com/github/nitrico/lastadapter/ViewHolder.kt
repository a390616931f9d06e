/*
 * RecyclerView holder that keeps its row's data binding. bind sets one binding variable to the
 * item and runs pending bindings at once. The typed overload then passes the binding and position
 * to the callbacks of a Type or an ItemType, and recycle forwards the recycle event the same way.
 */
package com.github.nitrico.lastadapter

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

@Suppress("UNCHECKED_CAST")
internal class ViewHolder(internal val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(variable: Int, item: Any) {
        binding.setVariable(variable, item)
        binding.executePendingBindings()
    }

    fun <B : ViewDataBinding> bind(variable: Int, item: Any, type: BaseType<B>) {
        bind(variable, item)
        when (type) {
            is Type<B> -> {
                // Position is read inside the listener, so a click reports the holder's position
                // at click time rather than at bind time. The long-click listener returns true to
                // consume the event.
                type.onClick?.let { onClick ->
                    itemView.setOnClickListener { onClick(Type.Params(binding as B, adapterPosition)) }
                }
                type.onLongClick?.let { onLongClick ->
                    itemView.setOnLongClickListener { onLongClick(Type.Params(binding as B, adapterPosition)); true }
                }
                type.onBind?.let { it(Type.Params(binding as B, adapterPosition)) }
            }
            is ItemType<B> -> {
                type.onBind(binding as B, itemView, adapterPosition)
            }
        }
    }

    fun <B : ViewDataBinding> recycle(type: BaseType<B>) {
        when (type) {
            is Type<B> -> {
                type.onRecycle?.let { it(Type.Params(binding as B, adapterPosition)) }
            }
            is ItemType<B> -> {
                type.onRecycle(binding as B, itemView, adapterPosition)
            }
        }
    }
}
