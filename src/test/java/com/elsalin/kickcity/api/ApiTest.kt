package com.elsalin.kickcity.api

import com.elsalin.kickcity.AppTest
import com.elsalin.kickcity.base.entities.exceptions.InvalidRefreshTokenException
import com.elsalin.kickcity.base.entities.exceptions.UserAlreadyExistsException
import com.elsalin.kickcity.base.entities.exceptions.UserIsNotAuthorizedException
import com.elsalin.kickcity.base.entities.exceptions.UserNotFoundException
import com.elsalin.kickcity.kt.backend.api.authorizeByEmail
import com.elsalin.kickcity.kt.backend.api.refreshToken
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's own API client, built as ApiClientModule builds it, against the replacement server. */
class ApiTest : AppTest() {

    /** The server's error names reach the callers as the app's exceptions, whatever the call. */
    @Test
    fun apiErrorsMapToTheAppsExceptions() {
        val taken = api().createUser("alice@example.com", unique("taken"), "x", null).toCompletable().get()
        assertTrue(taken.toString(), taken is UserAlreadyExistsException)
        val unknown = api().authorizeByEmail("nobody@example.com", "x").toCompletable().get()
        assertTrue(unknown.toString(), unknown is UserNotFoundException)
        val stale = api().refreshToken("no such refresh token").toCompletable().get()
        assertTrue(stale.toString(), stale is InvalidRefreshTokenException)
        val anonymous = api().searchEvents(accessToken = "no such token").toCompletable().get()
        assertTrue(anonymous.toString(), anonymous is UserIsNotAuthorizedException)
    }
}
