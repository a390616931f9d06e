/*
 * A base presenter for the auth screens. It holds the auth model for subclasses and maps a
 * SocialEnum to the social model that serves it.
 */
package com.elsalin.kickcity.kt.frontend.auth

import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.kt.backend.models.AuthModel
import com.elsalin.kickcity.kt.backend.models.social.FacebookModel
import com.elsalin.kickcity.kt.backend.models.social.SocialModel
import com.elsalin.kickcity.kt.backend.models.social.VkModel
import com.elsalin.kickcity.kt.frontend.presenters.BasePresenter
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

open class KickcityAuthPresenter<View : ErrorHandlingView>(
        kickcityApplication: KickcityApplication,
        protected val authModel: AuthModel,
        private val vkModel: VkModel,
        private val facebookModel: FacebookModel

) : BasePresenter<View>(kickcityApplication) {

    fun getSocialModel(socialEnum: SocialEnum): SocialModel {
        // This when is exhaustive with no else branch, so a new SocialEnum value will not compile
        // until it is mapped here.
        return when (socialEnum) {
            SocialEnum.vk -> vkModel
            SocialEnum.facebook -> facebookModel
        }
    }
}
