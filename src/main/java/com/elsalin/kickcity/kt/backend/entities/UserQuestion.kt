/*
 * Holds one question record as an immutable value that Android can pass through a Parcel using the
 * PaperParcel-generated CREATOR. Equality and hashing cover all five fields, so two instances
 * built from the same data compare and hash alike.
 */
package com.elsalin.kickcity.kt.backend.entities

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
class UserQuestion(
        val id: String,
        val title: String,
        val questionType: String,
        val available: Boolean,
        val name: String?
) : PaperParcelable {

    companion object {
        /**
         * Exposes CREATOR as a real static field, which is where Android's Parcelable lookup
         * searches for it.
         */
        @JvmField
        val CREATOR = PaperParcelUserQuestion.CREATOR
    }

    override fun toString(): String {
        return "UserQuestion(id=$id, title=$title, questionType=$questionType, available=$available, name=$name)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserQuestion) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (questionType != other.questionType) return false
        if (available != other.available) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + questionType.hashCode()
        // The Boolean adds 1 or 0 to the hash.
        result = 31 * result + (if (available) 1 else 0)
        // A null name adds 0, which matches equals treating two null names as equal.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
