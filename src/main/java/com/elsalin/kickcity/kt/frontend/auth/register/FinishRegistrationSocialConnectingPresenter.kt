/*
 * Gives SocialConnectingPresenter FinishRegistrationFragment as its view type and passes the four
 * dependencies straight through, adding no behaviour of its own.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.frontend.social.SocialConnectingPresenter

class FinishRegistrationSocialConnectingPresenter(
        app: KickcityApplication,
        vkModel: VkModel,
        facebookModel: FacebookModel,
        userModel: UserModel
) : SocialConnectingPresenter<FinishRegistrationFragment>(
        app, vkModel, facebookModel, userModel)
