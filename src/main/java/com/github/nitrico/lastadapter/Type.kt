// Stand-in for LastAdapter (no registry here serves it): a data-binding RecyclerView adapter as its callers use it.
package com.github.nitrico.lastadapter

import android.databinding.ViewDataBinding

/**
 * A row kind whose callbacks are set as lambdas; each gets the binding and the row position.
 */
open class Type<B : ViewDataBinding>(layout: Int) : BaseType<B>(layout) {

    var onBind: ((Params<B>) -> Unit)? = null
    var onClick: ((Params<B>) -> Unit)? = null
    var onLongClick: ((Params<B>) -> Unit)? = null
    var onRecycle: ((Params<B>) -> Unit)? = null

    class Params<out B : ViewDataBinding>(val binding: B, val position: Int)
}
