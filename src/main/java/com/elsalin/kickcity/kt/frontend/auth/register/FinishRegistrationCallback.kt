/*
 * Host activity callbacks for leaving the finish screen or adding social friends.
 */
package com.elsalin.kickcity.kt.frontend.auth.register

import com.elsalin.kickcity.base.entities.enums.SocialEnum

interface FinishRegistrationCallback {
    fun onNextStepRequested()

    fun onAddFriendsFromSocialRequested(network: SocialEnum)
}
