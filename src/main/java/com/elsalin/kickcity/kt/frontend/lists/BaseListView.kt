/*
 * Callbacks that a list presenter uses to deliver items, loaded-more counts and refresh
 * completion.
 */
package com.elsalin.kickcity.kt.frontend.lists

import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface BaseListView<in T> : ErrorHandlingView {
    fun onItemsGot(items: List<T>)
    fun onLoadedMore(lastQuantity: Int)
    fun onRefreshed()
}
