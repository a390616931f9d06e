/*
 * A Dagger module that builds InitialLoginFragment's presenter from the application, the auth
 * model and both social models, all taken from the enclosing graph.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import dagger.Module
import dagger.Provides

@Module
class InitialLoginFragmentModule {

    @Provides
    internal fun provideInitialLoginPresenter(
            kickcityApplication: KickcityApplication,
            authModel: AuthModel,
            vkModel: VkModel,
            facebookModel: FacebookModel
    ): InitialLoginPresenter {

        // No scope is set, so each injection gets a new presenter.
        return InitialLoginPresenter(kickcityApplication, authModel, vkModel, facebookModel)
    }
}
