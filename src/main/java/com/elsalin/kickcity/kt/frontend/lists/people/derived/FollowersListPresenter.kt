/*
 * Supplies the paged list of users who follow a given user. The base list presenter calls request
 * with a token, an offset and a limit, and each returned follow record is reduced to its fromUser
 * side.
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

class FollowersListPresenter(app: KickcityApplication,
                             apiNewDbClient: ApiNewDbClient,
                             private val userConfig: UserPresenterConfig)
    : BaseListPresenter<User, BaseListView<User>>
    (app, userConfig, SequentialUserModel()) {
    /**
     * The id comes from userConfig.user, which may be null, and is passed on as it is. The inner
     * map turns each follow record into the User who follows.
     */
    override val request = { token: String, offset: Int, limit: Int ->
        apiNewDbClient.getFollowersOfSomeone(userConfig.user?.id, offset, limit, token).map { it.map { it.fromUser } }
    }
}
