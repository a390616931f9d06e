package com.elsalin.kickcity.api

import com.elsalin.kickcity.AppTest
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.enums.PrivacyEnum
import com.elsalin.kickcity.base.entities.exceptions.InvalidRefreshTokenException
import com.elsalin.kickcity.base.entities.exceptions.UserAlreadyExistsException
import com.elsalin.kickcity.base.entities.exceptions.UserIsNotAuthorizedException
import com.elsalin.kickcity.base.entities.exceptions.UserNotFoundException
import com.elsalin.kickcity.base.entities.exceptions.WrongPasswordException
import com.elsalin.kickcity.kt.backend.api.authorizeByEmail
import com.elsalin.kickcity.kt.backend.api.createEventHelper
import com.elsalin.kickcity.kt.backend.api.refreshToken
import com.elsalin.kickcity.kt.backend.entities.CityEnum
import com.elsalin.kickcity.kt.backend.entities.Location
import com.elsalin.kickcity.kt.backend.entities.UploadableEvent
import com.elsalin.kickcity.kt.backend.utils.ApiUtils
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The app's own API client, built as ApiClientModule builds it, against the replacement server. */
class ApiTest : AppTest() {

    private val api = KickcityApplication.getApplicationComponent(RuntimeEnvironment.getApplication()).apiDelegate().apiNewDbClient

    @Test
    fun registersLogsInCreatesListsAndComments() {
        val email = unique("api") + "@example.com"
        val created = api.createUser(email, unique("api"), ApiUtils.encryptPassword(email, "secret1"), null).toBlocking().value()
        val login = api.authorizeByEmail(email, "secret1").toBlocking().value()
        assertEquals(created.oAuthResponse!!.userId, login.userId)
        val token = login.accessToken!!

        val title = unique("Picnic ")
        val start = DateTime.now().plusDays(1)
        val event = api.createEventHelper(UploadableEvent(title, "On the grass", Location(55.75, 37.61), "Park", PrivacyEnum.Public,
                start, start.plusHours(3), CityEnum.MOSCOW, null, null, null, null, false), "", token).toBlocking().value()
        assertTrue(api.searchEvents(accessToken = token).toBlocking().value().any { it.id == event.id })

        api.createComment(event.id, "See you there", accessToken = token).toBlocking().value()
        assertEquals(listOf("See you there"), api.getComments(event.id, accessToken = token).toBlocking().value().map { it.text })
    }

    @Test
    fun wrongPasswordComesBackAsWrongPasswordException() {
        val error = api.authorizeByEmail("alice@example.com", "not her password").toCompletable().get()
        assertTrue(error.toString(), error is WrongPasswordException)
    }

    /** The server's error names reach the callers as the app's exceptions, whatever the call. */
    @Test
    fun apiErrorsMapToTheAppsExceptions() {
        val taken = api.createUser("alice@example.com", unique("taken"), "x", null).toCompletable().get()
        assertTrue(taken.toString(), taken is UserAlreadyExistsException)
        val unknown = api.authorizeByEmail("nobody@example.com", "x").toCompletable().get()
        assertTrue(unknown.toString(), unknown is UserNotFoundException)
        val stale = api.refreshToken("no such refresh token").toCompletable().get()
        assertTrue(stale.toString(), stale is InvalidRefreshTokenException)
        val anonymous = api.searchEvents(accessToken = "no such token").toCompletable().get()
        assertTrue(anonymous.toString(), anonymous is UserIsNotAuthorizedException)
    }
}
