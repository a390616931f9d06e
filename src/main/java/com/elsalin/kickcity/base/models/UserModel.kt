/*
 * Provides user-related operations as RxJava streams, most of which first fetch an access token
 * from the token storage and then call the backend client with it. The signed-in user is cached in
 * a BehaviorSubject. getCurrentUser loads that user by the stored user id on the first request,
 * and updateUser (and therefore changeCity) pushes the server's returned user into the cache.
 * Logout swaps in a fresh empty subject, so the next getCurrentUser loads the user again. The
 * backend client and token storage come from an ApiDelegateImpl taken from the application
 * component.
 */
package com.elsalin.kickcity.base.models

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.UserNotFoundException
import com.elsalin.kickcity.kt.backend.api.ApiDelegate
import com.elsalin.kickcity.kt.backend.api.ApiDelegateImpl
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient
import com.elsalin.kickcity.kt.backend.api.updateUser
import com.elsalin.kickcity.kt.backend.api.updateUsersPasswordWithEncryption
import com.elsalin.kickcity.kt.backend.entities.CityEnum
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.entities.UploadableUser
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.backend.entities.UserFollow
import com.elsalin.kickcity.kt.backend.models.TokenStorageModel

import javax.inject.Inject
import javax.inject.Singleton

import rx.Completable
import rx.Single
import rx.subjects.BehaviorSubject

@Singleton
class UserModel @Inject
constructor(private val kickcityApplication: KickcityApplication,
            private val fileUploadModel: FileUploadModel) : ApiDelegate {

    // Both overridden ApiDelegate properties at the end of the class read through this delegate on
    // every access.
    private val delegate: ApiDelegateImpl = kickcityApplication.applicationComponent.apiDelegate()

    // Holds the latest known current user. It is a var so that logout can replace it with an empty
    // subject.
    private var _currentUser: BehaviorSubject<User> = BehaviorSubject.create()


    private fun loadCurrentUser(): Completable {
        // The user id is read when this Completable is built, not when it is subscribed.
        return Single.just<String>(tokenStorageModel.getUserId())
                .flatMap { userId -> getUserInfo(userId) }
                .doOnSuccess(_currentUser::onNext)
                .toCompletable()

    }

    fun getCurrentUser() : Single<User> {
        // first().toSingle() emits the cached user, or waits for the next onNext if there is none.
        // The chain is tied to the subject instance present at call time, so a logout after this
        // call does not affect it.
        return _currentUser
                .first()
                .toSingle()
                .let { userSingle ->
                    // Load the user first if nothing has been cached yet
                    if (!_currentUser.hasValue())
                        // Subscribing to userSingle only after the load completes lets the subject
                        // replay the user that was just loaded.
                        loadCurrentUser().andThen(userSingle)
                    else
                        userSingle
                }
    }

    fun updateUser(user: UploadableUser): Single<User> {
        // The avatar is uploaded first so that its returned id can be sent with the profile
        // update. The user the server returns then becomes the cached current user.
        return fileUploadModel.uploadImage(user.avatarUri)
                .flatMap { uploadedImageId -> updateUser(user, uploadedImageId) }
                .doOnSuccess(_currentUser::onNext)
    }

    fun logout(): Completable {
        return Completable.fromAction { this._currentUser = BehaviorSubject.create()  }
    }

    fun changeCity(newCity: CityEnum) : Single<CityEnum> {
        return getCurrentUser()
                .map { (_, username) ->
                    UploadableUser(username = username, city = newCity)
                }
                .flatMap { updateUser(it) }
                .map { it.city }
    }

    fun updateUsersPassword(oldPassword: String, newPassword: String): Completable {
        // Uses a fresh server fetch of the user, not the cached one, to get the email.
        return userInfo.flatMapCompletable { user -> updateUsersPassword(user, oldPassword, newPassword) }
    }

    fun connectAccountToSocial(socialUserInfo: SocialUserInfo): Completable {
        // Sends the social network, its token and its email together with the app access token, so
        // that the social account is attached to the signed-in user.
        return tokenStorageModel
                .fetchAccessToken()
                .flatMapCompletable { apiNewDbClient.addSocialToUser(
                        socialEnum = socialUserInfo.socialEnum,
                        socialToken = socialUserInfo.accessToken,
                        vkEmail = socialUserInfo.email,
                        accessToken = it) }
    }

    private fun updateUser(user: UploadableUser, avatarId: String?): Single<User> {
        return tokenStorageModel.fetchAccessToken()
                .flatMap { token -> apiNewDbClient.updateUser(user, avatarId, token) }
    }

    private fun updateUsersPassword(user: User, oldPassword: String, newPassword: String): Completable {
        // The password change is keyed by email. A user without an email fails with
        // UserNotFoundException carrying the username, and the server is not called.
        return user.email
                                 ?.let { email ->
                                     tokenStorageModel.fetchAccessToken().flatMapCompletable {
                                         apiNewDbClient.updateUsersPasswordWithEncryption(
                                                 email,
                                                 oldPassword,
                                                 newPassword,
                                                 it)
                                     }
                                 }
                                 ?: Completable.error(UserNotFoundException(user.username))
    }

    // A null user results in a null id being passed to the client.
    private fun getFollowedBy(user: User?): Single<List<User>> {
        return tokenStorageModel.fetchAccessToken()
                .flatMap { apiNewDbClient.getFollowedBySomeone(user?.id, accessToken = it) }
                .map { it.map(UserFollow::toUser) }
    }

    private fun getFriendsOf(user: User): Single<List<User>> {
        return tokenStorageModel.fetchAccessToken()
                .flatMap { apiNewDbClient.getFriends(user.id, it) }
                .map { it.map(UserFollow::toUser) }
    }

    // Requests the signed-in user's profile from the server without using the cached user.
    val userInfo: Single<User> get() {
        return tokenStorageModel.fetchAccessToken().flatMap {
            apiNewDbClient.getUserInfo(accessToken = it)
        }
    }
    fun getUserInfo(userId: String): Single<User> {
        return tokenStorageModel.fetchAccessToken()
                .flatMap { accessToken -> apiNewDbClient.getUserInfo(userId, accessToken) }
    }
    fun getSocialUserInfo(userId: String): Single<User> {
        return tokenStorageModel.fetchAccessToken()
                .flatMap { accessToken -> apiNewDbClient.getSocialUserInfo(userId, accessToken) }
    }

    fun followUser(user: User): Single<UserFollow> = followUser(user.id)
    fun followUser(userId: String): Single<UserFollow> =
            tokenStorageModel.fetchAccessToken().flatMap { apiNewDbClient.followUser(userId, it) }

    fun unfollowUser(user: User): Completable = unfollowUser(user.id)
    fun unfollowUser(userId: String): Completable =
            tokenStorageModel.fetchAccessToken().flatMapCompletable { apiNewDbClient.unfollowUser(userId, it) }

    // Passes no user, so the client receives a null id.
    fun getFollowed(): Single<List<User>> = getFollowedBy(null)

    // Needs two requests: one for the user's own profile to get its id, then one for that id's
    // friends.
    fun getFriends(): Single<List<User>> =
            userInfo.flatMap { getFriendsOf(it) }

    override val apiNewDbClient: ApiNewDbClient
        get() = delegate.apiNewDbClient

    override val tokenStorageModel: TokenStorageModel
        get() = delegate.tokenStorageModel
}
