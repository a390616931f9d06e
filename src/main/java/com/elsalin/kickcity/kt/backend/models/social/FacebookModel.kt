/*
 * Wraps the Facebook SDK behind SocialModel. A login begins with startLogin, and the activity
 * result goes through isRequestCode and onActivityResult into the SDK callback manager. The
 * callback pushes the outcome into a one-item replay subject, which fetchLoginInfo turns into a
 * SocialUserInfo carrying the email from a Graph request. getFriendsIds and getUserFields make
 * blocking Graph calls inside their callables and set no scheduler, while fetchLoginInfo switches
 * to the io scheduler itself.
 */
package com.elsalin.kickcity.kt.backend.models.social

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.base.entities.exceptions.SocialAuthorizeFailed
import com.elsalin.kickcity.base.entities.user.SexEnum
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.utils.ListUtils
import com.elsalin.kickcity.kt.backend.utils.getKickcityShareLink

import javax.inject.Inject
import javax.inject.Singleton

import rx.Completable
import rx.Single
import rx.schedulers.Schedulers
import rx.subjects.ReplaySubject

import solid.collections.SolidList

@Singleton
class FacebookModel @Inject constructor(): SocialModel {

  /**
   * Holds the outcome of the current login. Its buffer of one means a subscriber arriving after
   * the SDK callback still gets the result. Each startLogin replaces it, so fetchLoginInfo has to
   * be called after startLogin to see that login.
   */
  private var loginResult = ReplaySubject.create<LoginResult>(1)
  /**
   * Must receive activity results through onActivityResult, or the callback registered below never
   * fires.
   */
  val callbackManager: CallbackManager

  init {
    // Completed until startLogin, so no login is treated as pending
    loginResult.onCompleted()
    // Turns the SDK's three outcomes into events on loginResult: success emits the LoginResult,
    // and cancel and error both surface as SocialAuthorizeFailed. Each handler reads the field
    // when it runs, so it writes to whichever subject the latest startLogin created.
    val callback = object : FacebookCallback<LoginResult> {
      override fun onCancel() {
        loginResult.onError(SocialAuthorizeFailed())
        loginResult.onCompleted()
      }

      override fun onError(exception: FacebookException) {
        loginResult.onError(SocialAuthorizeFailed())
        loginResult.onCompleted()
      }

      override fun onSuccess(result: LoginResult) {
        loginResult.onNext(result)
        loginResult.onCompleted()
      }
    }

    callbackManager = CallbackManager.Factory.create()
    LoginManager.getInstance().registerCallback(callbackManager, callback)
  }

  /**
   * Runs a blocking Graph "me" request that asks only for email. The email stays null when the
   * response has no email key.
   */
  private fun getSocialUser(accessToken: AccessToken): Single<SocialUserInfo> {
    return Single
        .fromCallable {
          val request = GraphRequest.newMeRequest(accessToken,
              GraphRequest.GraphJSONObjectCallback { object1, response -> })

          val parameters = android.os.Bundle()
          parameters.putString("fields", "email")
          request.parameters = parameters

          val json = request.executeAndWait().jsonObject
          val email: String? = if (json.has("email")) json.getString("email") else null
          SocialUserInfo(accessToken, email)
        }
  }

  /**
   * Loads ids from the current token's /me/friends in one blocking request, reading only the
   * response's "data" array. It runs on whatever thread subscribes.
   */
  override fun getFriendsIds(): Single<SolidList<String>> {
    return Single.fromCallable {
      val friendsRequest = GraphRequest(AccessToken.getCurrentAccessToken(),
          "/me/friends",
          null, HttpMethod.GET,
          GraphRequest.Callback {})

      val reqParams = Bundle()
      reqParams.putString("fields", "uid")
      friendsRequest.parameters = reqParams

      val resp = friendsRequest.executeAndWait()
      val data = resp.jsonObject.getJSONArray("data")

      // For 3 entries the range is 0..2; for length 0 it is 0..-1, which is empty, so the list is
      // empty.
      val result: List<String> = (0..data.length() - 1)
          .map { data.getJSONObject(it).getString("id") }

      ListUtils.asSolidList(result)
    }
  }

  /**
   * Reads the subject present at call time. If no startLogin has run, that subject is already
   * completed with no item, so the Single fails. Switching to io before flatMap keeps the blocking
   * email request off the thread that delivered the login callback.
   */
  override fun fetchLoginInfo(): Single<SocialUserInfo> {
    return loginResult
        .toSingle()
        .map { it.accessToken }
        .observeOn(Schedulers.io())
        .flatMap(this::getSocialUser)
  }

  /**
   * The token is read when this method is called, not at subscription, and may be null when nobody
   * is logged in. No email is fetched.
   */
  override fun getUserId(): Single<SocialUserInfo> {
    return Single
        .just(AccessToken.getCurrentAccessToken())
        .map { SocialUserInfo(it, null) }
  }

  /**
   * Makes two blocking requests in sequence. An avatar failure throws and fails the Single, while
   * a gender failure falls back to male.
   */
  override fun getUserFields(): Single<SocialUserFields> {
    return Single
        .fromCallable {
          val gender = getGender()
          val url = getAvatarUrl()

          SocialUserFields(url, gender)
        }
  }

  /**
   * Not part of SocialModel; clears the SDK's login state when subscribed.
   */
  fun logout(): Completable {
    return Completable.fromAction {
      LoginManager.getInstance().logOut()
    }
  }

  /**
   * Reads the token on each subscription, so the answer reflects the state at that moment.
   */
  override fun isConnected(): Single<Boolean> {
    return Single
        .fromCallable {
          val access = AccessToken.getCurrentAccessToken()
          access != null
        }
  }

  override fun getNetwork(): SocialEnum = SocialEnum.facebook

  override fun isEnabled(): Boolean = true

  /**
   * Builds a link share whose URL comes from getKickcityShareLink, using the event's cover string
   * as the image URL.
   */
  fun createEventContent(event: Event): ShareContent<*, *> {
    val link = getKickcityShareLink(event)
    val builder = ShareLinkContent.Builder()
        .setContentTitle(event.title)
        .setContentDescription(event.eventDetails)
        .setContentUrl(Uri.parse(link))
        .setImageUrl(Uri.parse(event.cover))

    return builder.build()
  }

  /**
   * True only while a login subject is still open and the code belongs to the SDK. Because init
   * completes the first subject, this is false before any startLogin.
   */
  override fun isRequestCode(requestCode: Int): Boolean {
    return !loginResult.hasCompleted() && FacebookSdk.isFacebookRequestCode(requestCode)
  }

  /**
   * Forwarding here is what triggers the callback set up in init and so terminates loginResult.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
    return callbackManager.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * The new subject must exist before the SDK call, so the callback cannot land on the previous,
   * terminated one.
   */
  override fun startLogin(activity: Activity) {
    loginResult = ReplaySubject.create(1)
    LoginManager.getInstance().logInWithReadPermissions(activity, PERMISSIONS)
  }

  override fun startLogin(fragment: android.support.v4.app.Fragment) {
    loginResult = ReplaySubject.create(1)
    LoginManager.getInstance().logInWithReadPermissions(fragment, PERMISSIONS)
  }

  /**
   * Any request error, a missing gender field, or any value other than "female" gives male.
   */
  private fun getGender(): SexEnum {
    val parameters = android.os.Bundle()
    parameters.putString("fields", "gender")

    val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
        GraphRequest.GraphJSONObjectCallback { object1, response -> })

    request.parameters = parameters
    val response = request.executeAndWait()

    if (response.error != null) {
      return SexEnum.male
    }
    val obj = response.jsonObject
    return if (obj.has("gender") && obj.getString("gender") == "female")
      SexEnum.female
    else
      SexEnum.male
  }

  /**
   * Requests the large picture and returns the URL of the connection the response came over, not a
   * field from a JSON body.
   */
  private fun getAvatarUrl(): String {
    val parameters = android.os.Bundle()
    parameters.putString("type", "large")

    val request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(),
        "me/picture",
        GraphRequest.Callback { })

    request.parameters = parameters
    val response = request.executeAndWait()

    if (response.error != null)
      throw NoSuchFieldException()

    return response.connection.url.toString()
  }

  companion object {
     /**
      * Read permissions asked for on each login. Email feeds getSocialUser and user_friends feeds
      * getFriendsIds.
      */
     private val PERMISSIONS = listOf("public_profile", "user_friends", "email")
  }
}
