/*
 * Category list allowing at most one checked row, held as checkedPosition with -1 meaning none. A
 * tap on the checked row clears it. A tap elsewhere moves the check and redraws both the old and
 * new rows, and the listener hears the matching event. checkedPosition is marked for Icepick so it
 * can be saved to and restored from a Bundle.
 */
package com.elsalin.kickcity.kt.frontend.categories.adapters

import android.content.Context

import com.elsalin.kickcity.R
import com.elsalin.kickcity.kt.backend.entities.Category

import icepick.State

class SelectSingleCategoryAdapter(context: Context) : CategoryAdapter(context) {
    private var categories: List<Category> = emptyList()
    @State
    @JvmField
    var checkedPosition = -1

    fun setCategories(value: List<Category>) {
        categories = value
        notifyDataSetChanged()
    }

    // single-choice row layout resource
    override val itemLayoutId: Int
        get() = R.layout.item_category_single_choice

    override fun onBindViewHolder(holder: CategoryAdapter.CategoriesViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount(): Int = categories.size

    val selectedCategory: Category?
        get() = if (checkedPosition == -1) null else categories[checkedPosition]

    override fun onItemClicked(position: Int) {
        val oldCheckedPosition = checkedPosition
        // Tapping the checked row again unchecks it: with 3 checked, tapping 3 sets -1 and reports
        // onCategoryUnselected for row 3.
        if (oldCheckedPosition == position) {
            checkedPosition = -1
            notifyItemChanged(oldCheckedPosition)

            categorySelectListener?.onCategoryUnselected(categories[position])
        } else {
            checkedPosition = position
            // The previous row is redrawn so its mark disappears; this is skipped when nothing was
            // checked.
            if (oldCheckedPosition != -1) notifyItemChanged(oldCheckedPosition)
            if (checkedPosition != -1) notifyItemChanged(checkedPosition)
            categorySelectListener?.onCategorySelected(categories[checkedPosition])
        }
    }

    fun setCheckedCategory(category: Category) {
        // This matches by identity rather than equals, so only the same instance in the list is
        // found. Because it goes through onItemClicked, an already checked category becomes
        // unchecked.
        val position = categories.indexOfFirst { it === category }
        if (position != -1) {
            onItemClicked(position)
        }
    }

    override fun isItemChecked(position: Int): Boolean = position == checkedPosition
}
