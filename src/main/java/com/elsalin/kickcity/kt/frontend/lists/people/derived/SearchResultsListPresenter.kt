/*
 * Lists the users who match a search string. The base list presenter pages through the results by
 * calling request with a token, an offset and a limit.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.lists.BaseListPresenter
import com.elsalin.kickcity.kt.frontend.lists.BaseListView
import com.elsalin.kickcity.kt.frontend.lists.people.SequentialUserModel
import com.elsalin.kickcity.kt.frontend.utils.StringPresenterConfig

class SearchResultsListPresenter constructor(app: KickcityApplication,
                                             private val searchConfig: StringPresenterConfig)
    : BaseListPresenter<User, BaseListView<User>>
(app, searchConfig, SequentialUserModel()) {
    /**
     * searchConfig.string holds the query that SearchResultsModule packed in, and the search
     * results are passed on without mapping.
     */
    override val request = {
        token: String, offset: Int, limit: Int ->
        apiNewDbClient.searchUsers(searchConfig.string, offset, limit, token)
    }
}
