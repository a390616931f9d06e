/*
 * Handles VK login, sharing and profile queries for the social layer. Login state sits in the
 * loginResult ReplaySubject: startLogin swaps in a fresh subject, the VK activity result flows
 * through onActivityResult into callback, and fetchLoginInfo replays the first token it received.
 * getFriendsIds and getUserFields turn VK listener callbacks into a Single through a local
 * ReplaySubject, then parse the JSON reply. Requests read VKAccessToken.currentToken() when
 * called, so they need a finished login.
 */
package com.elsalin.kickcity.kt.backend.models.social

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.enums.SocialEnum
import com.elsalin.kickcity.base.entities.exceptions.SocialAuthorizeFailed
import com.elsalin.kickcity.base.entities.user.SexEnum
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.SocialUserInfo
import com.elsalin.kickcity.kt.backend.utils.ListUtils
import com.elsalin.kickcity.kt.backend.utils.getKickcityShareLink
import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKCallback
import com.vk.sdk.VKSdk
import com.vk.sdk.VKServiceActivity
import com.vk.sdk.api.VKApi
import com.vk.sdk.api.VKError
import com.vk.sdk.api.VKParameters
import com.vk.sdk.api.VKRequest
import com.vk.sdk.api.VKResponse
import com.vk.sdk.api.photo.VKImageParameters
import com.vk.sdk.api.photo.VKUploadImage
import com.vk.sdk.dialogs.VKShareDialogBuilder

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONException

import rx.Completable
import rx.Single
import rx.subjects.ReplaySubject

import solid.collections.SolidList

@Singleton
class VkModel
@Inject
constructor(private val kickcityApplication: KickcityApplication) : SocialModel {
    // Replaced on every startLogin, so a Single from fetchLoginInfo taken before that call watches
    // the old subject.
    private var loginResult: ReplaySubject<VKAccessToken>

    init {
        // Starts completed and empty, so isRequestCode is false until a login starts, and
        // fetchLoginInfo fails with NoSuchElementException from first().
        loginResult = ReplaySubject.create<VKAccessToken>(1)
        loginResult.onCompleted()
    }

    private val callback = object : VKCallback<VKAccessToken> {
        override fun onResult(res: VKAccessToken) {
            loginResult.onNext(res)
            loginResult.onCompleted()
        }

        override fun onError(error: VKError) {
            // VK error details are dropped; subscribers only see SocialAuthorizeFailed.
            loginResult.onError(SocialAuthorizeFailed())
            loginResult.onCompleted()
        }
    }

    override fun isEnabled(): Boolean {
        // Turns on only for Russian-language devices: "ru" gives true, "en" gives false.
        return Locale.getDefault().language == "ru"
    }

    override fun getNetwork(): SocialEnum {
        return SocialEnum.vk
    }

    override fun isRequestCode(requestCode: Int): Boolean {
        // Claims a result only while a login is pending (its subject has not completed) and the
        // code matches VK's authorization code.
        return !loginResult.hasCompleted()
                && requestCode == VKServiceActivity.VKServiceType.Authorization.outerCode
    }

    // VKSdk passes the result to callback, which emits the token and completes loginResult.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
            VKSdk.onActivityResult(requestCode, resultCode, data, callback)

    // first() takes the replayed token and maps it through the SocialUserInfo constructor.
    override fun fetchLoginInfo(): Single<SocialUserInfo> = loginResult.first().toSingle().map(::SocialUserInfo)

    // The extras carry the service type name, SCOPE copied into an ArrayList, and the
    // VKSdk.isCustomInitialize() flag.
    private fun createLoginIntent(fragment: Fragment, serviceType: VKServiceActivity.VKServiceType) = Intent(fragment.context, VKServiceActivity::class.java).apply {
        putExtra("arg1", serviceType.name)
        putStringArrayListExtra("arg2", SCOPE.toCollection(ArrayList()))
        putExtra("arg4", VKSdk.isCustomInitialize())
    }

    override fun startLogin(fragment: Fragment) {
        // A fresh, open subject must exist before launch so isRequestCode accepts the returning
        // result.
        loginResult = ReplaySubject.create(1)
        fragment.startActivityForResult(
                createLoginIntent(fragment, VKServiceActivity.VKServiceType.Authorization),
                VKServiceActivity.VKServiceType.Authorization.outerCode)
    }

    override fun startLogin(activity: Activity) {
        loginResult = ReplaySubject.create(1)
        // VKSdk launches login here, but the token still arrives only through onActivityResult.
        VKSdk.login(activity, *SCOPE)
    }

    // Reads the token at call time, not at subscription.
    override fun getUserId(): Single<SocialUserInfo> = Single.just(VKAccessToken.currentToken()).map(::SocialUserInfo)

    fun logout(): Completable = Completable.fromAction { VKSdk.logout() }

    override fun isConnected(): Single<Boolean> = Single.fromCallable(VKSdk::isLoggedIn)

    fun createShareEventDialog(event: Event): Single<VKShareDialogBuilder> {
        return Single.fromCallable {
            // Glide's get() blocks until the cover loads at original size, so subscribe on a
            // background scheduler, not the main thread.
            Glide.with(kickcityApplication).load(event.cover)
                    .asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
        }.map { bitmap ->
            val dialog = VKShareDialogBuilder()
                    .setText(event.title + "\n\n" + event.eventDetails)
                    .setAttachmentImages(arrayOf(VKUploadImage(bitmap, VKImageParameters.pngImage())))
            // The attached link uses the event title as its caption and the share link as its
            // target.
            dialog.setAttachmentLink(event.title, getKickcityShareLink(event))

            dialog
        }
    }


    override fun getFriendsIds(): Single<SolidList<String>> {
        // The ReplaySubject holds the response if it arrives before anyone subscribes.
        val responseListener = ReplaySubject.create<VKResponse>()

        val parameters = VKParameters().apply {
            put("access_token", VKAccessToken.currentToken().accessToken)
        }
        VKApi.friends().get(parameters).executeWithListener(object : VKRequest.VKRequestListener() {
            override fun onComplete(response: VKResponse?) {
                responseListener.onNext(response)
                responseListener.onCompleted()
            }

            override fun onError(error: VKError?) {
                // The VK error is swapped for a bare Throwable with no message.
                responseListener.onError(Throwable())
            }
        })
        return responseListener.first().toSingle().map { vkResponse ->
            try {
                val jsonObj = vkResponse.json.getJSONObject("response")
                val jsonArr = jsonObj.getJSONArray("items")
                val friendIds = ArrayList<String>()
                // Each id is stored as a string; an empty "items" array gives an empty list.
                for (i in 0..jsonArr.length() - 1) {
                    friendIds.add(jsonArr.getString(i))
                }
                ListUtils.asSolidList(friendIds)
            } catch (e: JSONException) {
                e.printStackTrace()
                SolidList.empty<String>()
            }
        }
    }

    override fun getUserFields(): Single<SocialUserFields> {
        val vkParameters = VKParameters(
                mapOf("access_token" to VKAccessToken.currentToken().accessToken,
                        "fields" to "photo_max,sex"))
        val responseListener = ReplaySubject.create<VKResponse>()
        VKApi.users().get(vkParameters).executeWithListener(object : VKRequest.VKRequestListener() {
            override fun onComplete(response: VKResponse) {
                super.onComplete(response)
                Log.i(LOG_TAG, "Fields got $response")
                responseListener.onNext(response)
                responseListener.onCompleted()
            }

            override fun onError(error: VKError) {
                super.onError(error)
                Log.i(LOG_TAG, "Fields getting failed: ${error.errorMessage}")
                responseListener.onError(Throwable())
            }
        })
        return responseListener.first().toSingle().map { response ->
            val me = response.json.getJSONArray("response").getJSONObject(0)
            // logo stays null when VK sends no photo_max.
            val logo = if (me.has("photo_max")) me.getString("photo_max") else null
            // VK reports sex 1 for female; anything else is treated as male
            val sex = if (me.has("sex") && Integer.parseInt(me.getString("sex"))==1) SexEnum.female else SexEnum.male

            SocialUserFields(logo, sex)
        }
    }

    companion object {
        /**
         * Can be read outside but set only inside the class.
         */
        var LOG_TAG = "VK"
            private set
        /**
         * Both login paths request these permissions.
         */
        val SCOPE = arrayOf("friends", "wall", "photos", "offline")
    }
}
