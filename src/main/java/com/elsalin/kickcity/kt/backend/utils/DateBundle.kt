/*
 * Holds a calendar date as year, month and day, parcelable through PaperParcel's generated
 * CREATOR.
 */
package com.elsalin.kickcity.kt.backend.utils

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class DateBundle(val year: Int, val month: Int, val day: Int): PaperParcelable {
    companion object {
        @JvmField val CREATOR = PaperParcelDateBundle.CREATOR
    }
}
