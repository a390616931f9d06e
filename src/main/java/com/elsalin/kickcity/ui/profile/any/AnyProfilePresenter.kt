/*
 * Runs follow, unfollow and relationship checks for a viewed user's profile. Each method starts
 * one subscription through defaultSubscription and registers it with unsubscribeOnUnbindView so it
 * ends when the view unbinds, and results reach the view only through executeIfViewBounded. Follow
 * and unfollow first fetch the access token, then chain the API call on it.
 */
package com.elsalin.kickcity.ui.profile.any

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.presenters.BaseTokenPresenter

class AnyProfilePresenter(kickcityApplication: KickcityApplication, private val userModel: UserModel) : BaseTokenPresenter<AnyProfileView>(kickcityApplication) {

    fun follow(user: User) {
        unsubscribeOnUnbindView(
                defaultSubscription(
                        tokenStorageModel.fetchAccessToken().flatMap { apiNewDbClient.followUser(user.id, it) },
                        { follow -> executeIfViewBounded { view -> view.onFollowFinished(follow) } },
                        standardErrorHandler()
                )
        )
    }

    /**
     * flatMapCompletable yields no value, so success only notifies the view.
     */
    fun unfollow(user: User) {
        unsubscribeOnUnbindView(
                defaultSubscription(
                        tokenStorageModel.fetchAccessToken().flatMapCompletable { apiNewDbClient.unfollowUser(user.id, it) },
                        { executeIfViewBounded { it.onUnfollowFinished() } },
                        standardErrorHandler()
                )
        )
    }

    /**
     * Reports true when any followed user's id equals user.id; an empty followed list gives false.
     */
    fun checkFollow(user: User) {
        unsubscribeOnUnbindView(
                defaultSubscription(
                        userModel.getFollowed(),
                        { followed -> executeIfViewBounded { view -> view.onFollowChecked(followed.map { it.id }.any { it == user.id }) } },
                        standardErrorHandler()
                )
        )
    }

    /**
     * Compares ids only, against the signed-in user's info from userModel.
     */
    fun checkSelf(user: User) {
        unsubscribeOnUnbindView(
                defaultSubscription(
                        userModel.userInfo,
                        { self -> executeIfViewBounded { view -> view.onSelfChecked(user.id == self.id) } },
                        standardErrorHandler()
                )
        )
    }
}
