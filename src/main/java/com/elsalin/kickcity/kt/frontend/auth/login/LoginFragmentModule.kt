/*
 * Dagger module that builds the LoginPresenter injected into LoginFragment. The application,
 * AuthModel and the two social models must be supplied by the parent component. Because the method
 * is unscoped, each injection gets a new presenter.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import dagger.Module
import dagger.Provides

@Module
class LoginFragmentModule {

    @Provides
    internal fun provideLoginPresenter(kickcityApplication: KickcityApplication, authModel: AuthModel,
                              vkModel: VkModel, facebookModel: FacebookModel) = LoginPresenter(kickcityApplication,
            authModel, vkModel, facebookModel)

}
