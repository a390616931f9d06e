/*
 * Dagger module for the finish-registration screen. It builds both presenters from
 * application-level dependencies.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.LocationModel
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import dagger.Module
import dagger.Provides

@Module
class FinishRegistrationModule {
    /**
     * No scope annotation is present, so each injection builds a new presenter.
     */
    @Provides
    fun providePresenter(app: KickcityApplication, locationModel: LocationModel, userModel: UserModel):
            FinishRegistrationPresenter {
        return FinishRegistrationPresenter(app, locationModel, userModel)
    }

    /**
     * The social presenter gets both network models and the user model, which it uses to connect
     * accounts.
     */
    @Provides
    fun provideSocialPresenter(app: KickcityApplication, vkModel: VkModel, facebookModel: FacebookModel, userModel: UserModel):
            FinishRegistrationSocialConnectingPresenter {
        return FinishRegistrationSocialConnectingPresenter(app, vkModel, facebookModel, userModel)
    }
}
