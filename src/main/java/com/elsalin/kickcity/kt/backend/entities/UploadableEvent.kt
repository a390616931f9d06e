/*
 * Bundles the fields of an event to send to the backend into one Parcelable value. The first eight
 * fields are non-null and the last five may be null. Equality checks all thirteen fields in turn
 * and stops at the first mismatch, and hashCode folds the same thirteen fields in the same order,
 * so two equal events always hash alike.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.elsalin.kickcity.base.entities.enums.PrivacyEnum
import org.joda.time.DateTime
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
class UploadableEvent(
    val title: String,
    val eventDetails: String,
    val location: Location,
    val address: String,
    val privacy: PrivacyEnum,
    val startDate: DateTime,
    val endDate: DateTime,
    val city: CityEnum,
    val categoryId: String?,
    val coverUri: String?,
    val hashTag: String?,
    val link: String?,
    val hasFreeTickets: Boolean?
) : PaperParcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UploadableEvent) return false

        if (title != other.title) return false
        if (eventDetails != other.eventDetails) return false
        if (location != other.location) return false
        if (address != other.address) return false
        if (privacy != other.privacy) return false
        // Joda DateTime equality compares both the instant and the chronology, time zone included,
        // so the same moment held in two zones makes two events unequal.
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (city != other.city) return false
        if (categoryId != other.categoryId) return false
        if (coverUri != other.coverUri) return false
        if (hashTag != other.hashTag) return false
        if (link != other.link) return false
        // As a Boolean?, this field has three separate states: null, false and true.
        if (hasFreeTickets != other.hasFreeTickets) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the sum so far by 31 and adds the next field's hash, and Int
        // overflow wraps silently; for example, with a running value of 2 and a next hash of 5,
        // the step gives 31*2+5 = 67.
        var result = title.hashCode()
        result = 31 * result + eventDetails.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + privacy.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (coverUri?.hashCode() ?: 0)
        result = 31 * result + (hashTag?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (hasFreeTickets?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadableEvent(title=$title, eventDetails=$eventDetails, location=$location, address=$address, privacy=$privacy, startDate=$startDate, endDate=$endDate, city=$city, categoryId=$categoryId, coverUri=$coverUri, hashTag=$hashTag, link=$link, hasFreeTickets=$hasFreeTickets)"
    }

    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<UploadableEvent> = com.elsalin.kickcity.kt.backend.entities.PaperParcelUploadableEvent.CREATOR
    }
}
