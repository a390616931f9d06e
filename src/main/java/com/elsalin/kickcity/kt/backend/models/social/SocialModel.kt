/*
 * Contract for one social network's login flow and profile queries, mostly returned as Rx Singles.
 * isRequestCode lets a caller pick the implementation that owns an activity result before passing
 * it to onActivityResult.
 */
package com.elsalin.kickcity.kt.backend.models.social

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment

import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo

import rx.Single

import solid.collections.SolidList

interface SocialModel {
  fun fetchLoginInfo(): Single<SocialUserInfo>
  fun getFriendsIds(): Single<SolidList<String>>
  fun getUserId(): Single<SocialUserInfo>
  fun getUserFields(): Single<SocialUserFields>
  fun getNetwork(): SocialEnum
  fun isEnabled(): Boolean
  fun isConnected(): Single<Boolean>

  fun isRequestCode(requestCode: Int): Boolean

  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

  /**
   * Two overloads, so a login can start from either an Activity or a support Fragment.
   */
  fun startLogin(activity: Activity)
  fun startLogin(fragment: Fragment)
}
