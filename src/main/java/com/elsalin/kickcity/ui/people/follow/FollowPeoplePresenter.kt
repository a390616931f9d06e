/*
 * Backs a follow-people list: each public method chains userModel calls, subscribes through
 * defaultSubscription and hands the result or error to FollowPeopleView. Follow, unfollow and
 * full-info requests first resolve the user by id, then pass the row position on to the view
 * callbacks. Errors from those three share handleErrorIfViewBound.
 */
package com.elsalin.kickcity.ui.people.follow

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.ShortUserInfo
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.presenters.BasePresenter

class FollowPeoplePresenter(kickcityApplication: KickcityApplication, private val userModel: UserModel) : BasePresenter<FollowPeopleView>(kickcityApplication) {

    fun initialLoad(people : List<ShortUserInfo>){
        // Loads the current user so its own entry can be dropped from people, then pairs that list
        // with the followed list; with people [A, B, me] and followed [B], the view gets [A, B]
        // and [B].
        val peopleAndFollowed = userModel.userInfo.flatMap { user -> userModel.getFollowed().map { followed ->  Pair(filterDifferent(people, user), followed) } }
        unsubscribeOnUnbindView(defaultSubscription(peopleAndFollowed, { res -> executeIfViewBounded({ it.onFollowedLoaded(res.first, res.second)})}) {executeIfViewBounded({it.onFollowedLoadingError()})})
    }

    /**
     * Keeps input order and drops every entry whose id equals the user's; empty input gives an
     * empty list.
     */
    private fun filterDifferent(people: List<ShortUserInfo>, user: User) : List<ShortUserInfo>{
        val differentFromInitiator = ArrayList<ShortUserInfo>()
        for (shortUserInfo in people){
            if (user.id != shortUserInfo.id)
                differentFromInitiator.add(shortUserInfo)
        }
        return differentFromInitiator
    }

    fun followUser(userId : String, position : Int){
        // Resolving the id first means a failed lookup reaches the same error path as a failed
        // follow.
        val followUserObservable = userModel.getUserInfo(userId).flatMap { user -> userModel.followUser(user) }
        unsubscribeOnUnbindView(defaultSubscription(followUserObservable, { follow ->
            executeIfViewBounded({
                // Passes the user taken from the follow result, not the looked-up one.
                it.onUserFollowedSuccessfully(follow.toUser, position)
            })
        }) {
            handleErrorIfViewBound(it, position)
        })
    }

    fun unFollowUser(userId : String, position: Int){
        // emits the unfollowed user once the request completes
        val unFollowUserObservable = userModel.getUserInfo(userId).flatMap { user -> userModel.unfollowUser(user).toSingle { user } }
        unsubscribeOnUnbindView(defaultSubscription(unFollowUserObservable, { user ->
            executeIfViewBounded({
                it.onUserUnFollowedSuccessfully(user, position)
            })
        }) {
            handleErrorIfViewBound(it, position)
        })
    }

    /**
     * KickcityException goes to onError and any other throwable to onNetworkProblems, both with
     * the row position.
     */
    protected fun handleErrorIfViewBound(error : Throwable, position: Int){
        executeIfViewBounded({ view ->
            if (error is KickcityException)
                view.onError(error, position)
            else
                view.onNetworkProblems(error, position)
        })
    }

    /**
     * The position is used only on error; onFullUserInfoGot receives just the user.
     */
    fun requestFullUserInfo(userId: String, position: Int){
        unsubscribeOnUnbindView(defaultSubscription(userModel.getUserInfo(userId), { user ->
            executeIfViewBounded({
                it.onFullUserInfoGot(user)
            })
        }) {
            handleErrorIfViewBound(it, position)
        })
    }

}
