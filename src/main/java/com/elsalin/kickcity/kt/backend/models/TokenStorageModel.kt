/*
 * Keeps the signed-in user's OAuth access token, refresh token, user id and expiry time in memory
 * and mirrors them in the app's default shared preferences. Getters return the in-memory field,
 * but if it is still null (or the expiry is still -1) they first reload all four values from
 * preferences. Save and erase change memory and preferences together under the instance lock. The
 * fetch variants return a missing value as a UserIsNotAuthorizedException error.
 */
package com.elsalin.kickcity.kt.backend.models

import android.preference.PreferenceManager
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.UserIsNotAuthorizedException
import com.elsalin.kickcity.kt.backend.entities.OAuthResponse
import javax.inject.Inject
import javax.inject.Singleton
import rx.Completable
import rx.Single

@Singleton
class TokenStorageModel @Inject constructor(
    private val kickcityApplication: KickcityApplication
) {

    private var storedAccessToken: String? = null
    private var storedRefreshToken: String? = null
    private var storedUserId: String? = null
    // Expiry moment in epoch seconds; -1 means not loaded yet
    private var storedExpiresIn: Long = -1L

    fun getAccessToken(): String? =
        getOrLoadField(storedAccessToken) { storedAccessToken }

    @Throws(UserIsNotAuthorizedException::class)
    fun getAccessTokenOrThrow(): String = getFieldOrThrow(getAccessToken())

    /**
     * The token is read when this method is called, not when the Single is subscribed.
     */
    fun fetchAccessToken(): Single<String> = fetchField(getAccessToken())

    fun getRefreshToken(): String? =
        getOrLoadField(storedRefreshToken) { storedRefreshToken }

    fun fetchRefreshToken(): Single<String> = fetchField(getRefreshToken())

    fun getUserId(): String? =
        getOrLoadField(storedUserId) { storedUserId }

    fun fetchUserId(): Single<String> = fetchField(getUserId())

    fun getExpiresIn(): Long {
        if (storedExpiresIn == -1L) {
            loadTokens()
        }
        return storedExpiresIn
    }

    fun fetchExpiresIn(): Single<Long> =
        if (getExpiresIn() == -1L) {
            Single.error(UserIsNotAuthorizedException())
        } else {
            Single.just(getExpiresIn())
        }

    @Synchronized
    fun saveUserTokens(response: OAuthResponse) {
        storedAccessToken = response.accessToken
        storedRefreshToken = response.refreshToken
        storedUserId = response.userId
        // The lifetime is turned into an absolute expiry time: if the clock is at 1000 s and
        // expiresIn is 3600, the stored value is 4600.
        storedExpiresIn = System.currentTimeMillis() / 1000 + response.expiresIn

        // The inner apply is Kotlin's scope function, which fills the editor; the outer apply is
        // the editor's call that writes the values to disk asynchronously.
        PreferenceManager.getDefaultSharedPreferences(kickcityApplication)
            .edit()
            .apply {
                // When the response values are non-null, these getters return the fields just set,
                // so memory and preferences end up with the same values.
                putString(ACCESS_TOKEN, getAccessToken())
                putString(REFRESH_TOKEN_PREF, getRefreshToken())
                putString(USER_ID, getUserId())
                putLong(EXPIRES_IN, getExpiresIn())
            }
            .apply()
    }

    /**
     * Completable.fromAction defers the save until subscription and reports any exception as an
     * error.
     */
    fun lazySaveUserTokens(response: OAuthResponse): Completable =
        Completable.fromAction { saveUserTokens(response) }

    @Synchronized
    fun loadTokens() {
        PreferenceManager.getDefaultSharedPreferences(kickcityApplication)
            .let { sharedPreferences ->
                storedAccessToken = sharedPreferences.getString(ACCESS_TOKEN, null)
                storedRefreshToken = sharedPreferences.getString(REFRESH_TOKEN_PREF, null)
                storedUserId = sharedPreferences.getString(USER_ID, null)
                storedExpiresIn = sharedPreferences.getLong(EXPIRES_IN, 0)
            }

    }

    fun lazyLoadTokens(): Completable = Completable.fromAction { loadTokens() }

    @Synchronized
    fun eraseTokens() {
        storedAccessToken = null
        storedRefreshToken = null
        storedUserId = null
        // Resetting to -1 makes the next getExpiresIn reload from preferences.
        storedExpiresIn = -1L
        PreferenceManager.getDefaultSharedPreferences(kickcityApplication)
            .edit()
            .apply {
                remove(ACCESS_TOKEN)
                remove(REFRESH_TOKEN_PREF)
                remove(USER_ID)
                remove(EXPIRES_IN)
            }
            .apply()
    }

    fun lazyEraseTokens(): Completable =
        Completable.fromAction { eraseTokens() }

    @Throws(UserIsNotAuthorizedException::class)
    private fun <T> getFieldOrThrow(field: T?): T = field ?: throw UserIsNotAuthorizedException()

    /**
     * The caller passes field as a snapshot value, so the getter lambda is needed to read the
     * property again after loadTokens has replaced it.
     */
    private fun <T> getOrLoadField(field: T?, getter: () -> T?): T? {
        if (field == null) {
            loadTokens()
        }
        return getter.invoke()
    }

    private fun <T> fetchField(field: T?): Single<T> =
        if (field == null) {
            Single.error(UserIsNotAuthorizedException())
        } else {
            Single.just(field)
        }

    companion object {
        /**
         * Save, load and erase all use these keys, so renaming one leaves any value stored under
         * the old key unread.
         */
        private val ACCESS_TOKEN = "access.token"
        private val REFRESH_TOKEN_PREF = "refresh.token"
        private val USER_ID = "user.id"
        private val EXPIRES_IN = "expires.in"
    }
}
