/*
 * Loads the current user's friends together with the configured event's attendees, and invites
 * either all friends or one friend to that event. Each public method chains an asynchronous source
 * into a dependent call and registers the subscription to be cancelled when the view unbinds.
 * Results and errors reach the view only while it is bound.
 */
package com.elsalin.kickcity.ui.people.invite

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.base.models.events.EventsModel
import com.elsalin.kickcity.kt.backend.api.ApiDelegate
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.presenters.BasePresenter
import com.elsalin.kickcity.kt.frontend.utils.EventPresenterConfig

class InviteFriendsPresenter(
        kickcityApplication: KickcityApplication,
        private val userModel: UserModel, private val eventsModel: EventsModel,
        config: EventPresenterConfig
) : BasePresenter<InviteFriendsView>(kickcityApplication, config),
        ApiDelegate by kickcityApplication.applicationComponent.apiDelegate() {

    /**
     * Reads the shared config back as EventPresenterConfig, which the constructor requires, to get
     * the event id.
     */
    private val eventConfig get() = config as EventPresenterConfig

    /**
     * Friends are fetched first and the event after, so both lists reach the view together as one
     * pair; the !! throws when the event has no going list.
     */
    fun initialLoad() = unsubscribeOnUnbindView(userModel.getFriends()
            .flatMap { friends ->
                eventsModel.getEvent(eventConfig.event.id)
                        .map { event -> friends to event.going!!.users }
            }
            .defaultSubscription({ (friends, going) ->
                executeIfViewBounded { it.onInitialLoadSuccess(friends, going) }
            }, { _ -> executeIfViewBounded { it.onInitialLoadError() } }))

    /**
     * Each invited entry from the server is turned into a User with toUser before the list reaches
     * the view.
     */
    fun inviteAllFriends() = unsubscribeOnUnbindView(tokenStorageModel.fetchAccessToken()
            .flatMap { at ->
                apiNewDbClient.inviteAllFriendsToEvent(eventConfig.event.id, at)
                        .map { it.map { it.toUser } }
            }
            .defaultSubscription({
                executeIfViewBounded { view -> view.onAllFriendsInvitedSuccessfully(it) }
            }, ::handleAllInviteErrorIfViewBound))

    /**
     * The position is passed unchanged to success and error callbacks, so the view can update the
     * matching row.
     */
    fun inviteFriend(friend: User, position: Int) = unsubscribeOnUnbindView(tokenStorageModel.fetchAccessToken()
            .flatMap { at ->
                apiNewDbClient.inviteUserToEvent(eventConfig.event.id, friend.id, at)
            }
            .defaultSubscription({
                executeIfViewBounded { view -> view.onFriendInvitedSuccessfully(it, position) }
            }, { handleSingleInviteErrorIfViewBound(it, position) }))

    /**
     * KickcityException is reported as an app error; any other throwable is treated as a network
     * problem.
     */
    protected fun handleSingleInviteErrorIfViewBound(error: Throwable, position: Int) {
        executeIfViewBounded { view ->
            when (error) {
                is KickcityException -> view.onError(error, position)
                else -> view.onNetworkProblems(error, position)
            }
        }
    }

    /**
     * Same error split as the single invite, but with no row position.
     */
    protected fun handleAllInviteErrorIfViewBound(error: Throwable) {
        executeIfViewBounded { view ->
            when (error) {
                is KickcityException -> view.onAllFriendsInviteError(error)
                else -> view.onNetworkProblems(error)
            }
        }
    }
}
