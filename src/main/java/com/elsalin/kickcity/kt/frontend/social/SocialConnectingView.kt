/*
 * Screen contract for linking a social network to a user, adding a connected callback.
 */
package com.elsalin.kickcity.kt.frontend.social

import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.ui.utils.ErrorHandlingView

interface SocialConnectingView : AuthorizeBySocialView, ErrorHandlingView {
    fun onSocialConnectedToUser(socialEnum: SocialEnum)

}
