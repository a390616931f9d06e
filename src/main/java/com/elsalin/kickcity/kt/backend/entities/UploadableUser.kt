/*
 * Describes a user profile to send to the backend as a Parcelable value in which every field is
 * optional and defaults to null, so a caller can pass any subset of fields by name. Equality
 * compares all fifteen fields and treats null as a value of its own, and hashCode folds the same
 * fields in the same order, so equal objects hash alike.
 */
package com.elsalin.kickcity.kt.backend.entities

import com.elsalin.kickcity.base.entities.user.SexEnum
import org.joda.time.DateTime
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
class UploadableUser(
    val username: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val avatarUri: String? = null,
    val birthdayDate: DateTime? = null,
    val sex: SexEnum? = null,
    val city: CityEnum? = null,
    val job: String? = null,
    val isAccountPrivate: Boolean? = null,
    val isNotifyIfNewEventNear: Boolean? = null,
    val isNotifyInvitationToEvent: Boolean? = null,
    val isNotifyNewFollower: Boolean? = null,
    val isNotifyFriendCreateNewEvent: Boolean? = null,
    val isNotifyServiceNotification: Boolean? = null
) : PaperParcelable {
    /**
     * An object with only firstName set is not equal to one with the same firstName and an
     * explicit false flag, because null and false differ here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UploadableUser) return false

        if (username != other.username) return false
        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (lastName != other.lastName) return false
        if (avatarUri != other.avatarUri) return false
        if (birthdayDate != other.birthdayDate) return false
        if (sex != other.sex) return false
        if (city != other.city) return false
        if (job != other.job) return false
        // The privacy flag and the five notification flags are Boolean?, so each can be unset,
        // true or false, and all three cases are compared.
        if (isAccountPrivate != other.isAccountPrivate) return false
        if (isNotifyIfNewEventNear != other.isNotifyIfNewEventNear) return false
        if (isNotifyInvitationToEvent != other.isNotifyInvitationToEvent) return false
        if (isNotifyNewFollower != other.isNotifyNewFollower) return false
        if (isNotifyFriendCreateNewEvent != other.isNotifyFriendCreateNewEvent) return false
        if (isNotifyServiceNotification != other.isNotifyServiceNotification) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing username starts the hash at 0, so UploadableUser() with no arguments hashes to
        // 0. With only firstName set, the result is firstName.hashCode() multiplied by 31 thirteen
        // more times, wrapping on Int overflow.
        var result = username?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (avatarUri?.hashCode() ?: 0)
        result = 31 * result + (birthdayDate?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (job?.hashCode() ?: 0)
        result = 31 * result + (isAccountPrivate?.hashCode() ?: 0)
        result = 31 * result + (isNotifyIfNewEventNear?.hashCode() ?: 0)
        result = 31 * result + (isNotifyInvitationToEvent?.hashCode() ?: 0)
        result = 31 * result + (isNotifyNewFollower?.hashCode() ?: 0)
        result = 31 * result + (isNotifyFriendCreateNewEvent?.hashCode() ?: 0)
        result = 31 * result + (isNotifyServiceNotification?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadableUser(username=$username, firstName=$firstName, middleName=$middleName, lastName=$lastName, avatarUri=$avatarUri, birthdayDate=$birthdayDate, sex=$sex, city=$city, job=$job, isAccountPrivate=$isAccountPrivate, isNotifyIfNewEventNear=$isNotifyIfNewEventNear, isNotifyInvitationToEvent=$isNotifyInvitationToEvent, isNotifyNewFollower=$isNotifyNewFollower, isNotifyFriendCreateNewEvent=$isNotifyFriendCreateNewEvent, isNotifyServiceNotification=$isNotifyServiceNotification)"
    }

    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<UploadableUser> = com.elsalin.kickcity.kt.backend.entities.PaperParcelUploadableUser.CREATOR
    }
}
