// Stand-in for LastAdapter (no registry here serves it): a data-binding RecyclerView adapter as its callers use it.
package com.github.nitrico.lastadapter

import android.databinding.ViewDataBinding

/**
 * A row kind: the data-binding layout an item class is shown with.
 */
abstract class BaseType<B : ViewDataBinding>(val layout: Int)
