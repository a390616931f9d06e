/*
 * Converts a List to a SolidList or an ArrayList. It returns the same instance when the list
 * already has that type, so the result may share state with the argument.
 */
package com.elsalin.kickcity.kt.backend.utils

import solid.collections.SolidList

object ListUtils {
    @JvmStatic
    fun<T> asSolidList(list: List<T>): SolidList<T> {
        return when(list) {
            is SolidList<T> -> list
            else -> SolidList(list)
        }
    }

    @JvmStatic
    fun<T> asArrayList(list: List<T>): ArrayList<T> {
        return when(list) {
            is ArrayList<T> -> list
            else -> ArrayList<T>(list)
        }
    }
}
