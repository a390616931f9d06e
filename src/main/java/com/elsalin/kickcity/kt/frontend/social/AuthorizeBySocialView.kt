/*
 * Callbacks a view implements to learn whether a social login succeeded, with user info, or which
 * network failed.
 */
package com.elsalin.kickcity.kt.frontend.social

import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo

public interface AuthorizeBySocialView {

    fun onSocialUserAuthorized(socialUserInfo: SocialUserInfo)

    fun onSocialUserAuthorizationFailed(socialEnum: SocialEnum)
}
