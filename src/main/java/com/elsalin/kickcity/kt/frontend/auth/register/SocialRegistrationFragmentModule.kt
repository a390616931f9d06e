/*
 * Supplies SocialRegistrationPresenter to the fragment's subcomponent. It takes the application,
 * AuthModel, VkModel, FacebookModel and RostikModel from the parent graph and passes them to the
 * presenter's constructor in that order.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.backend.models.RostikModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel

import dagger.Module
import dagger.Provides

@Module
class SocialRegistrationFragmentModule {

    /**
     * The method is unscoped, so Dagger calls it on every request, and each injected fragment gets
     * its own presenter.
     */
    @Provides internal fun provideSocialRegistrationPresenter(kickcityApplication: KickcityApplication,
                                                              authModel: AuthModel,
                                                              vkModel: VkModel,
                                                              facebookModel: FacebookModel,
                                                              rostikModel: RostikModel) =
            SocialRegistrationPresenter(kickcityApplication, authModel, vkModel, facebookModel, rostikModel)
}
