/*
 * Ties the shared social account connecting presenter to EditProfileFragment, passing the VK,
 * Facebook and user models straight to the superclass without adding any behaviour of its own.
 */
package com.elsalin.kickcity.ui.profile.edit

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.frontend.social.SocialConnectingPresenter

class EditProfileSocialPresenter(
    kickcityApplication: KickcityApplication,
    vkModel: VkModel,
    facebookModel: FacebookModel,
    userModel: UserModel
) : SocialConnectingPresenter<EditProfileFragment>(kickcityApplication, vkModel, facebookModel, userModel) {

}
