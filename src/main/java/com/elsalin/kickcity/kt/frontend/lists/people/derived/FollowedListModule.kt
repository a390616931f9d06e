/*
 * Dagger module that carries the optional oldUser into the presenter by wrapping the injected
 * BasePresenterConfig and oldUser in a UserPresenterConfig. It then builds a FollowedListPresenter
 * from that config, the application and the API client.
 */
package com.elsalin.kickcity.kt.frontend.lists.people.derived

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.api.ApiNewDbClient
import com.elsalin.kickcity.kt.backend.entities.User
import com.elsalin.kickcity.kt.frontend.utils.BasePresenterConfig
import com.elsalin.kickcity.kt.frontend.utils.UserPresenterConfig

import dagger.Module
import dagger.Provides

@Module
class FollowedListModule(private val oldUser: User?) {

    /**
     * A null oldUser is passed through unchanged, and the presenter then asks the API with a null
     * user id.
     */
    @Provides fun providePresenter(kickcityApplication: KickcityApplication, apiNewDbClient: ApiNewDbClient, basePresenterConfig: BasePresenterConfig): FollowedListPresenter
            = FollowedListPresenter(kickcityApplication, apiNewDbClient, UserPresenterConfig(basePresenterConfig, oldUser))

}
