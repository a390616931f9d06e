package com.elsalin.kickcity.kt.frontend.auth.register

import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.ui.utils.ShowProgressCallback

/**
 * Hands social network credentials on to registration. Progress display comes from
 * ShowProgressCallback.
 */
interface SocialRegistrationView : ShowProgressCallback {

    /**
     * @param socialUserInfo user credentials fetched from social network
     */
    fun proceedWithSocialRegistration(socialUserInfo: SocialUserInfo)
}
