/*
 * Fills the current user's profile from social-network fields. If a photo URL is present, it is
 * downloaded with OkHttp into the app cache, and the local file path plus the sex field are sent
 * through UserModel.updateUser.
 */
package com.elsalin.kickcity.kt.backend.models

import android.util.Log
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.UploadableUser
import com.elsalin.kickcity.kt.backend.models.social.SocialUserFields
import java.io.File
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Okio
import rx.Completable

class RostikModel @Inject constructor(
        private val kickcityApplication: KickcityApplication,
        private val userModel: UserModel
) {

    companion object {
        val LOG_TAG = "ROSTIK"
    }
    private val okHttpClient = OkHttpClient()

    fun fillUserFromSocial(socialUserFields: SocialUserFields): Completable {
        // The download runs here on the calling thread, before the returned Completable is
        // subscribed; a non-successful HTTP status leaves avatarUri null.
        val fileString: String? = socialUserFields.photoUrl?.let { download(it)?.toString() }
        val user = UploadableUser(
                avatarUri = fileString,
                sex = socialUserFields.sex
        )
        return userModel.updateUser(user).toCompletable()
    }

    private fun download(url: String): File? {
        val request = Request.Builder().url(url).build()
        Log.i(LOG_TAG, "Avatar download started")
        val response = okHttpClient.newCall(request).execute()
        // use closes the response whether or not the body was copied.
        return response.use { if (response.isSuccessful) {
            // The file name is fixed, so each successful download overwrites the previously cached
            // avatar.
            val file = File(kickcityApplication.cacheDir, "avatar.jpg")
            val sink = Okio.buffer(Okio.sink(file))
            sink.writeAll(response.body().source())
            sink.close()
            Log.i(LOG_TAG, "Avatar saved")
            file
        } else {
            Log.i(LOG_TAG, "Avatar download failed")
            null
        } }
    }
}
