/*
 * Presenter for the followed-users list that uses BaseListPresenter with a fresh
 * SequentialUserModel. Its request function supplies each page from the API, given the auth token,
 * offset and page size.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import com.elsalin.kickcity.kt.frontend.lists.BaseListView
import com.elsalin.kickcity.kt.frontend.lists.people.SequentialUserModel
import com.elsalin.kickcity.kt.frontend.utils.UserPresenterConfig

import rx.Single

class FollowedListPresenter(app: KickcityApplication, apiNewDbClient: ApiNewDbClient, private val userConfig: UserPresenterConfig) : BaseListPresenter<User, BaseListView<in User>>(app, userConfig, SequentialUserModel()) {
    /**
     * The user is read from userConfig on each call, and its id, or null when there is no user, is
     * sent with the offset, number and auth. Every returned item is mapped to a User through
     * toUser.
     */
    override val request: (authJwt: String, offset: Int, number: Int) -> Single<List<User>>
            = { auth, offset, number ->
        val oldUser = userConfig.user
        apiNewDbClient.getFollowedBySomeone(oldUser?.id, offset, number, auth).map { it.map { it.toUser } }
    }
}
