/*
 * Wraps sign-in, sign-up, session start and sign-out as Rx Completables built on the API client
 * and token storage. Each sign-in or account-creation path sends a request and passes the returned
 * OAuth tokens to tokenStorageModel.lazySaveUserTokens, so it completes only after the tokens are
 * stored. connectToApi loads the stored tokens and then refreshes them if they have expired.
 * logOut erases the tokens first and then clears the cached and per-account data one step at a
 * time.
 */
package com.elsalin.kickcity.kt.backend.models

import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.base.models.events.TicketsModel
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient
import com.elsalin.kickcity.kt.backend.api.authorizeByEmail
import com.elsalin.kickcity.kt.backend.api.authorizeBySocial
import com.elsalin.kickcity.kt.backend.api.createUserBySocialAccount
import com.elsalin.kickcity.kt.backend.api.refreshToken
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.backend.utils.ApiUtils
import com.elsalin.kickcity.kt.frontend.lists.feed.derived.SingletonFeedModel
import com.elsalin.kickcity.kt.frontend.notifications.SingletonNotificationModel
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig
import javax.inject.Inject
import rx.Completable

class AuthModel @Inject constructor(
        private val tokenStorageModel: TokenStorageModel,
        private val apiNewDbClient: ApiNewDbClient,
        private val basePresenterConfig: BasePresenterConfig,
        private val ticketsModel: TicketsModel,
        private val vkModel: VkModel,
        private val facebookModel: FacebookModel,
        private val userModel: UserModel,
        private val notificationCache: SingletonNotificationModel,
        private val feedCache: SingletonFeedModel
) {

    /**
     * The returned Completable completes once the tokens from the email login are saved.
     */
    fun authorizeByEmail(
            email: String,
            password: String
    ): Completable {
        return apiNewDbClient
                .authorizeByEmail(email, password)
                .flatMapCompletable(tokenStorageModel::lazySaveUserTokens)
    }

    fun authorizeBySocialNetwork(
            socialUserInfo: SocialUserInfo
    ): Completable {
        return apiNewDbClient
                .authorizeBySocial(socialUserInfo)
                .flatMapCompletable(tokenStorageModel::lazySaveUserTokens)
    }

    /**
     * If the stored expiry is still in the future, this completes without any network call.
     */
    private fun refreshUserToken(): Completable {
        return tokenStorageModel
                .fetchExpiresIn()
                .flatMapCompletable{ expiresIn ->
                    if (expiresIn > System.currentTimeMillis() / 1000) {
                        Completable.complete()
                    } else {
                        // Reads the refresh token, exchanges it with the API for a new token set,
                        // and stores that set.
                        tokenStorageModel
                                .fetchRefreshToken()
                                .flatMap(apiNewDbClient::refreshToken)
                                .flatMapCompletable(tokenStorageModel::lazySaveUserTokens)
                    }
                }
    }

    fun createUserByEmail(
            email: String,
            password: String,
            username: String
    ): Completable {
        // The password goes through ApiUtils.encryptPassword, keyed with the email, before it is
        // sent. The third component of the response carries the tokens, and !! throws if it is
        // null.
        return apiNewDbClient.createUser(email, username, ApiUtils.encryptPassword(email, password), null)
                .flatMapCompletable { (_, _, oAuthResponse) ->
                    tokenStorageModel
                            .lazySaveUserTokens(oAuthResponse!!)
                }
    }

    fun createUserBySocial(
            socialUserInfo: SocialUserInfo,
            username: String
    ): Completable {
        return apiNewDbClient
                .createUserBySocialAccount(socialUserInfo, username)
                .flatMapCompletable { (_, _, token) ->
                    tokenStorageModel
                            .lazySaveUserTokens(token!!)
                }
    }

    /**
     * Tokens are loaded on the UI scheduler. The refresh check starts only after the load
     * completes, and it runs on the IO scheduler because of observeOn.
     */
    fun connectToApi(): Completable {
        return tokenStorageModel
                .lazyLoadTokens()
                .subscribeOn(basePresenterConfig.uiScheduler)
                .observeOn(basePresenterConfig.ioScheduler)
                .andThen(refreshUserToken())
    }

    fun logOut(): Completable {
        // Tokens are erased first, and each later step starts only after the previous one
        // completes. An error at any step stops the steps after it.
        return tokenStorageModel
                .lazyEraseTokens()
                .andThen(notificationCache.erase())
                .andThen(feedCache.erase())
                .andThen(userModel.logout())
                .andThen(ticketsModel.dropTicketsTables())
                .andThen(facebookModel.logout())
                .andThen(vkModel.logout())
    }

    /**
     * Delegates directly to the API client and does not touch stored tokens.
     */
    fun restorePassword(email: String): Completable {
        return apiNewDbClient.restorePassword(email)
    }
}
