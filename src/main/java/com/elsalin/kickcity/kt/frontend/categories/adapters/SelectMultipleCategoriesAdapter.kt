/*
 * Category list that lets any number of rows be checked at once, tracking checked positions in a
 * MultiSelector. A tap toggles that row's position, redraws the row and reports the new state to
 * the listener. setSelectedCategories checks rows from outside. Selection is stored by position,
 * so getSelectedCategories maps positions back through the current list, and the bundle methods
 * carry the selection across state saves.
 */
package com.elsalin.kickcity.kt.frontend.categories.adapters

import android.content.Context
import android.os.Bundle

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.kt.frontend.utils.MultiSelector

class SelectMultipleCategoriesAdapter(context: Context) : CategoryAdapter(context) {
    private var categories: List<Category> = emptyList()
    private val multiSelector = MultiSelector()

    fun setCategories(value: List<Category>) {
        categories = value
        notifyDataSetChanged()
    }

    // multiple-choice row layout resource
    override val itemLayoutId: Int
        get() = R.layout.item_category_multiple_choice

    override fun onBindViewHolder(holder: CategoryAdapter.CategoriesViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount(): Int = categories.size

    override fun onItemClicked(position: Int) {
        // This toggles the row, and the listener below reads the new state: a second tap on row 2
        // unchecks it and reports onCategoryUnselected.
        multiSelector.setItemChecked(position, !multiSelector.isItemChecked(position))
        notifyItemChanged(position)
        categorySelectListener?.let {
            if (multiSelector.isItemChecked(position)) it.onCategorySelected(categories[position])
            else it.onCategoryUnselected(categories[position])
        }
    }

    override fun isItemChecked(position: Int): Boolean = multiSelector.isItemChecked(position)

    fun getSelectedCategories(): List<Category> = multiSelector.checkedPositions.map { categories[it] }

    fun setSelectedCategories(categories: List<Category>) {
        // The parameter shadows the field, hence this.categories. Each equals match is checked,
        // and rows already checked stay checked because nothing here unchecks.
        categories.forEach { category ->
            this.categories.forEachIndexed { index, currentCategory ->
                if (currentCategory == category) {
                    multiSelector.setItemChecked(index, true)
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun saveToBundle(state: Bundle) {
        multiSelector.saveToBundle(state)
    }

    fun restoreFromBundle(state: Bundle) {
        multiSelector.restoreFromBundle(state)
        // Full refresh, since the restored positions may differ from any row currently drawn.
        notifyDataSetChanged()
    }
}
