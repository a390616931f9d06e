// Stand-in for LastAdapter (no registry here serves it): a data-binding RecyclerView adapter as its callers use it.
package com.github.nitrico.lastadapter

import android.databinding.ViewDataBinding
import android.view.View

/**
 * A row kind whose callbacks are overridden: onBind runs after the item variable is set.
 */
open class ItemType<B : ViewDataBinding>(layout: Int) : BaseType<B>(layout) {

    open fun onBind(binding: B, view: View, position: Int) {}

    open fun onRecycle(binding: B, view: View, position: Int) {}
}
