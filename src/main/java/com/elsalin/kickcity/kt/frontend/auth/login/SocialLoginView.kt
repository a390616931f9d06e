/*
 * Social login view contract that adds a callback for a social account with no matching user.
 */
package com.elsalin.kickcity.kt.frontend.auth.login

import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.frontend.social.AuthorizeBySocialView

interface SocialLoginView : BaseLoginView, AuthorizeBySocialView {
    fun onSocialUserNotFound(socialUserInfo: SocialUserInfo)
}
