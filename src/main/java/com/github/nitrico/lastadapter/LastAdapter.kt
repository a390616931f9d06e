// Stand-in for LastAdapter (no registry here serves it): a data-binding RecyclerView adapter as its callers use it.
package com.github.nitrico.lastadapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Shows a list of items of several classes, each class mapped to a data-binding layout. Every row
 * gets its item in the binding variable, then its type's callbacks run. The list is read live, so
 * a change to it only needs a notify.
 */
internal class LastAdapter(private val list: List<Any>,
                           private val variable: Int) : RecyclerView.Adapter<ViewHolder>() {

    private val types = HashMap<Class<*>, BaseType<*>>()

    inline fun <reified T : Any> map(layout: Int) = map(T::class.java, ItemType<ViewDataBinding>(layout))

    inline fun <reified T : Any> map(type: BaseType<*>) = map(T::class.java, type)

    inline fun <reified T : Any, B : ViewDataBinding> map(type: ItemType<B>) = map(T::class.java, type)

    fun map(clazz: Class<*>, type: BaseType<*>): LastAdapter {
        types.put(clazz, type)
        return this
    }

    fun into(recyclerView: RecyclerView): LastAdapter {
        recyclerView.adapter = this
        return this
    }

    private fun typeOf(position: Int): BaseType<*> = types[list[position].javaClass]
            ?: throw IllegalStateException("No layout mapped for " + list[position].javaClass.name)

    override fun getItemCount() = list.size

    // The layout is the view type.
    override fun getItemViewType(position: Int) = typeOf(position).layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(variable, list[position], typeOf(position))
    }

    override fun onViewRecycled(holder: ViewHolder) {
        types.values.firstOrNull { it.layout == holder.itemViewType }?.let { holder.recycle(it) }
    }

    companion object {
        fun with(list: List<Any>, variable: Int) = LastAdapter(list, variable)
    }
}
