/*
 * Keeps checked list positions in a SparseBooleanArray and saves or restores the checked ones
 * through a Bundle under one fixed key.
 */
package com.elsalin.kickcity.kt.frontend.utils

import android.os.Bundle
import android.util.SparseBooleanArray
import com.elsalin.kickcity.kt.backend.utils.ListUtils

class MultiSelector {
    companion object {
        private val SELECTED_POSITIONS_KEY = "selected_positions_key"
    }

    private val _checkedPositions = SparseBooleanArray()
    /**
     * Returns only the keys whose value is true, in the array's ascending key order; positions set
     * to false stay stored but are left out.
     */
    var checkedPositions: List<Int>
        get() = _checkedPositions.let {
            (0..it.size() - 1)
                    .map { _checkedPositions.keyAt(it) }
                    .filter { _checkedPositions.get(it) }
        }
        set(value) {
            // Marks the given positions true and keeps any entries already present.
            value.forEach { _checkedPositions.put(it, true) }
        }

    fun setItemChecked(position: Int, isChecked: Boolean) = _checkedPositions.put(position, isChecked)

    fun isItemChecked(position: Int) = _checkedPositions.get(position, false)

    fun saveToBundle(bundle: Bundle) {
        bundle.putIntegerArrayList(SELECTED_POSITIONS_KEY, ListUtils.asArrayList(checkedPositions))
    }

    fun restoreFromBundle(bundle: Bundle) {
        bundle.getIntegerArrayList(SELECTED_POSITIONS_KEY)?.let {
            checkedPositions = it
        }
    }
}
