/*
 * Lists notification kinds, groups them by whether they carry an event, comment or follow, and
 * maps integer codes to entries.
 */
package com.elsalin.kickcity.kt.backend.entities

enum class NotificationTypeEnum{
    newMatchComment,
    joinToWantToGo,
    updateEvent,
    newEvent,
    newInvite,
    newLike,
    newFollow,
    newGoing,
    newComment,
    replyYou,
    mentionYou,
    other
    ;
    fun containsEvent(): Boolean = (this == newLike) || (this == newInvite) || (this == newGoing) || (this == updateEvent)
    fun containsComment(): Boolean = (this == newComment) || (this == replyYou) || (this == mentionYou)
    fun containsFollow(): Boolean = (this == newFollow)

    companion object {
        // Lookup is by position, so 0 gives newMatchComment and 11 gives other; negative values or
        // 12 and above throw, and reordering entries changes every mapping.
        fun fromValue(value: Int): NotificationTypeEnum = NotificationTypeEnum.values()[value]
    }
}
