/*
 * Dagger module that supplies the registration presenter. Dagger resolves the application,
 * AuthModel, VkModel and FacebookModel from the graph this module is installed in. Because the
 * provider has no scope annotation, each injection builds a new RegistrationPresenter.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import dagger.Module
import dagger.Provides

@Module
class RegistrationFragmentModule {

    @Provides
    internal fun provideRegistrationPresenter(kickcityApplication: KickcityApplication,
                                              authModel: AuthModel,
                                              vkModel: VkModel,
                                              facebookModel: FacebookModel) =
            RegistrationPresenter(kickcityApplication, authModel, vkModel, facebookModel)

}
