/*
 * Extension helpers that turn app-side entities and raw credentials into the flat argument lists
 * of ApiNewDbClient requests. Dates are shifted to UTC and formatted as strings, and passwords
 * pass through ApiUtils.encryptPassword together with the email. The authorize helpers differ only
 * in the grant constant and in which optional arguments they set.
 */
package com.elsalin.kickcity.kt.backend.api

import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.OAuthResponse
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.entities.UploadableEvent
import com.elsalin.kickcity.kt.backend.entities.UploadableUser
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.entities.UserCreatedResponse
import com.elsalin.kickcity.kt.backend.utils.ApiUtils

import org.joda.time.DateTimeZone

import rx.Completable
import rx.Single

/**
 * Converts to UTC before formatting so the literal +0000 suffix is true; a start of 14:30 at UTC+3
 * becomes T11:30:00.000+0000. A null hasFreeTickets is sent as false.
 */
fun ApiNewDbClient.createEventHelper(event: UploadableEvent, coverId: String, accessToken: String): Single<Event> = createEvent(
        title = event.title,
        lat = event.location.lat,
        lon = event.location.lon,
        privacy = event.privacy,
        address = event.address,
        eventDetails = event.eventDetails,
        startTime = event.startDate.withZone(DateTimeZone.UTC)
                .toString("yyyy-MM-dd'T'HH:mm:ss.SSS+0000"),
        endTime = event.endDate.withZone(DateTimeZone.UTC)
                .toString("yyyy-MM-dd'T'HH:mm:ss.SSS+0000"),
        city = event.city,
        hashTag = event.hashTag,
        categoryId = event.categoryId,
        cover = coverId,
        link = event.link,
        hasFreeTickets = event.hasFreeTickets ?: false,
        accessToken = accessToken
)

/**
 * Unlike createEventHelper, coverId and hasFreeTickets stay nullable and are forwarded without a
 * default; dates get the same UTC formatting.
 */
fun ApiNewDbClient.updateUploadedEventHelper(oldEventId: String, newEvent: UploadableEvent, coverId: String?, accessToken: String): Single<Event> = updateEvent(
        id = oldEventId,
        title = newEvent.title,
        lat = newEvent.location.lat,
        lon = newEvent.location.lon,
        privacy = newEvent.privacy,
        address = newEvent.address,
        eventDetails = newEvent.eventDetails,
        startTime = newEvent.startDate.withZone(DateTimeZone.UTC)
                .toString("yyyy-MM-dd'T'HH:mm:ss.SSS+0000"),
        endTime = newEvent.endDate.withZone(DateTimeZone.UTC)
                .toString("yyyy-MM-dd'T'HH:mm:ss.SSS+0000"),
        city = newEvent.city,
        hashTag = newEvent.hashTag,
        categoryId = newEvent.categoryId,
        cover = coverId,
        link = newEvent.link,
        hasFreeTickets = newEvent.hasFreeTickets,
        accessToken = accessToken
)

/**
 * Calls the client's updateUser taking individual fields, not this helper itself; coverId becomes
 * the avatar, and a null birthday stays null through the safe calls instead of being formatted.
 */
fun ApiNewDbClient.updateUser(newUser: UploadableUser, coverId: String?, accessToken: String): Single<User> = updateUser(
        userName = newUser.username,
        firstName = newUser.firstName,
        middleName = newUser.middleName,
        lastName = newUser.lastName,
        job = newUser.job,
        avatar = coverId,
        city = newUser.city,
        sex = newUser.sex,
        birthdayDate = newUser.birthdayDate?.withZone(DateTimeZone.UTC)
                ?.toString("yyyy-MM-dd'T'HH:mm:ss.SSS+0000"),
        isAccountPrivate = newUser.isAccountPrivate,
        isNotifyNewFollower = newUser.isNotifyNewFollower,
        isNotifyNewEventNear = newUser.isNotifyIfNewEventNear,
        isNotifyFriendCreateNewEvent = newUser.isNotifyFriendCreateNewEvent,
        isNotifyInvitationToEvent = newUser.isNotifyInvitationToEvent,
        isNotifyServiceNotification = newUser.isNotifyServiceNotification,
        accessToken = accessToken
)

/**
 * Each password is encrypted separately with the same email argument before sending, so the plain
 * strings never reach the client call.
 */
fun ApiNewDbClient.updateUsersPasswordWithEncryption(email: String, oldPassword: String, newPassword: String, accessToken: String): Completable = updateUsersPassword(
        oldPass = ApiUtils.encryptPassword(email, oldPassword),
        newPass = ApiUtils.encryptPassword(email, newPassword),
        accessToken = accessToken
)

/**
 * Sends the password in the same ApiUtils.encryptPassword(email, ...) form the password update
 * helper uses; arguments not named here stay at the client's defaults.
 */
fun ApiNewDbClient.authorizeByEmail(email: String, password: String): Single<OAuthResponse> = authorize(
        ApiNewDbClient.AUTHORIZE_BY_EMAIL,
        username = email,
        password = ApiUtils.encryptPassword(email, password)
)

/**
 * Identifies the account by social provider, social id and email; no password is sent.
 */
fun ApiNewDbClient.authorizeBySocial(socialUserInfo: SocialUserInfo): Single<OAuthResponse> = authorize(
        ApiNewDbClient.AUTHORIZE_BY_SOCIAL,
        socialType = socialUserInfo.socialEnum,
        socialId = socialUserInfo.id,
        email = socialUserInfo.email
)

/**
 * Uses the REFRESH_TOKEN grant with only the refresh token set.
 */
fun ApiNewDbClient.refreshToken(refreshToken: String): Single<OAuthResponse> = authorize(
        ApiNewDbClient.REFRESH_TOKEN,
        refreshToken = refreshToken
)

/**
 * Passes the social provider's own access token, not the app access token the other helpers take.
 */
fun ApiNewDbClient.createUserBySocialAccount(socialUserInfo: SocialUserInfo, username: String): Single<UserCreatedResponse> = createUserBySocial(
        type = socialUserInfo.socialEnum,
        socialId = socialUserInfo.id,
        userName = username,
        accessToken = socialUserInfo.accessToken
)
