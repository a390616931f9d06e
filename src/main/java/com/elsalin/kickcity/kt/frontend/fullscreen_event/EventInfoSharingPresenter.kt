/*
 * Fixes the social sharing presenter's view type to EventInfoActivity and passes the VK, Facebook
 * and user models unchanged to the superclass constructor. It adds no members, so all of its
 * behaviour comes from SocialSharingPresenter.
 */
package com.elsalin.kickcity.kt.frontend.fullscreen_event

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.frontend.fullscreen_event.activity.EventInfoActivity
import com.elsalin.kickcity.kt.frontend.social.SocialSharingPresenter

class EventInfoSharingPresenter(kickcityApplication: KickcityApplication,
                                vkModel: VkModel,
                                facebookModel: FacebookModel,
                                userModel: UserModel) : SocialSharingPresenter<EventInfoActivity>(kickcityApplication, vkModel, facebookModel, userModel) {


}
