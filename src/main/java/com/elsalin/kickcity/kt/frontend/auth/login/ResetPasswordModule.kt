/*
 * Dagger module that builds a ResetPasswordPresenter from the application, AuthModel and the two
 * social models supplied by the parent graph.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel

import dagger.Module
import dagger.Provides

@Module
class ResetPasswordModule {
    /**
     * This provider has no scope annotation, so each injection gets a new presenter.
     */
    @Provides
    internal fun provideResetPasswordPresenter(
            kickcityApplication: KickcityApplication,
            authModel: AuthModel,
            vkModel: VkModel,
            facebookModel: FacebookModel)
            = ResetPasswordPresenter(kickcityApplication, authModel, vkModel, facebookModel)
}
