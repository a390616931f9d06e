/*
 * Runs Firebase token and push-message work on the IntentService worker thread. The companion
 * helpers only build an intent with an action and start the service. onHandleIntent then maps that
 * action to a Completable and logs its outcome. Subscribing fetches the token and sends it.
 * Invalidating resets the token first and then subscribes again. Notifying parses a push JSON,
 * checks the per-type settings, posts a system notification and, for newGoing pushes, sends a
 * local broadcast.
 */
package com.elsalin.kickcity.services

import android.app.IntentService
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.support.v4.app.NotificationCompat
import android.support.v4.content.LocalBroadcastManager
import android.util.Log

import com.google.gson.Gson
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.kt.backend.entities.NotificationTypeEnum
import com.elsalin.kickcity.kt.backend.models.NotificationModel
import com.elsalin.kickcity.kt.frontend.main.MainActivity
import com.elsalin.kickcity.settings.NotificationsSettings

import javax.inject.Inject

import rx.Completable

/**
 * Implements processing of Firebase cloud messaging.
 * <p>
 * Helper methods are invoked with the static [.invalidate],
 * [.notifyUser] and [.subscribe] methods.
 * <p/>
 */
class KickcityFirebaseHelperService : IntentService("KickcityFirebaseHelperService") {

    @Inject
    lateinit var notificationModel: NotificationModel
    @Inject
    lateinit var notificationsSettings: NotificationsSettings

    private lateinit var gson: Gson

    /**
     * Injection and Gson setup must finish here, before any intent is handled, because the
     * lateinit fields throw if they are read before they are set.
     */
    override fun onCreate() {
        super.onCreate()
        KickcityApplication
                .getApplicationComponent(applicationContext)
                .inject(this)
        gson = Gson()
    }

    companion object {

        private val TAG = "FirebaseHelper"

        private val ACTION_SUBSCRIBE = "com.elsalin.kickcity.services.action.SUBSCRIBE"
        private val ACTION_INVALIDATE = "com.elsalin.kickcity.services.action.INVALIDATE"
        private val ACTION_NOTIFY = "com.elsalin.kickcity.services.action.NOTIFY"

        private val EXTRA_MESSAGE = "com.elsalin.kickcity.services.extra.PARAM_MESSAGE"
        val EXTRA_GOING_EVENT_ID = "com.elsalin.kickcity.extra.GOING_EVENT_ID"

        val BROADCAST_NEW_GOING = "com.elsalin.kickcity.broadcast.NEW_GOING"
        val EXTRA_OPEN_NOTIFY_FRAGMENT = "com.elsalin.kickcity.action.OPEN_NOTIFICATIONS"

        /**
         * Matches the push JSON that notifyUser parses. Every field may be null, and type must
         * name a NotificationTypeEnum constant.
         */
        data class ApiPushResponse(val sourceId: String?, private val feedId: String?, val type: String?, val text: String?)

        /**
         * Update Firebase token. This method may be invoked when Firebase
         * token is added or updated.

         * @param context the context
         */
        fun subscribe(context: Context) {
            val intent = Intent(context, KickcityFirebaseHelperService::class.java)
            intent.action = ACTION_SUBSCRIBE
            context.startService(intent)
        }

        /**
         * Remove old Firebase token and register a new one.

         * @param context the context
         */
        fun invalidate(context: Context) {
            val intent = Intent(context, KickcityFirebaseHelperService::class.java)
            intent.action = ACTION_INVALIDATE
            context.startService(intent)
        }

        /**
         * Helper method for user notification from [KickcityFirebaseHelperService].

         * @param context the context.
         * *
         * @param message the message to be passed to user.
         */
        fun notifyUser(context: Context, message: String) {
            val intent = Intent(context, KickcityFirebaseHelperService::class.java)
            intent.action = ACTION_NOTIFY
            intent.putExtra(EXTRA_MESSAGE, message)
            context.startService(intent)
        }
    }

    /**
     * Handle invoked helper methods.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            if (null != action) {
                val completable: Completable
                // A null intent or action is skipped without logging. An unknown action throws
                // IllegalArgumentException instead of being logged.
                when (action) {
                    ACTION_SUBSCRIBE -> completable = subscribe()
                    ACTION_INVALIDATE -> completable = invalidate()
                    ACTION_NOTIFY -> completable = notifyUser(intent.getStringExtra(EXTRA_MESSAGE))
                    else -> throw IllegalArgumentException()
                }
                // Success and failure are only logged. Nothing is retried or reported back to
                // whoever started the service.
                completable
                        .subscribe(
                                { Log.i(TAG, "$action: success") },
                                { thr -> Log.i(TAG, "$action: failed", thr) }
                        )
            }
        }
    }

    /**
     * Completes only after the fetched token has been sent. An error from either step fails the
     * whole chain.
     */
    private fun subscribe(): Completable {
        return notificationModel
                .getFirebaseToken()
                .flatMapCompletable { notificationModel.sendFirebaseToken(it) }
    }

    private fun invalidate(): Completable {
        // andThen subscribes to the resend only after the reset completes, so a failed reset means
        // no new token is sent.
        return notificationModel
                .resetFirebaseToken()
                .andThen(subscribe())
    }

    private fun notifyUser(message: String): Completable {
        return Completable
                .fromAction {
                    // Parsing runs inside fromAction. Malformed JSON, a null type (the !! check)
                    // or an unknown type name therefore throws and arrives as the logged failure.
                    val response = gson.fromJson(message, ApiPushResponse::class.java)
                    val type = NotificationTypeEnum.valueOf(response.type!!)
                    // If text is null or empty, the type name becomes the body. For example,
                    // {"type":"newFollow"} shows newFollow.
                    val text = if (!response.text.isNullOrEmpty()) response.text else response.type
                    // Only newFollow, newInvite and other have an opt-out setting. Any other type,
                    // newGoing included, is always shown.
                    if (type == NotificationTypeEnum.newFollow && !notificationsSettings.isNewFollowerNotificationsEnabled
                        || type == NotificationTypeEnum.newInvite && !notificationsSettings.isInvitesNotificationsEnabled
                        || type == NotificationTypeEnum.other && !notificationsSettings.isServiceMessagesNotificationsEnabled) {
                        // ignore notify if settings "disabled" if for this type of notifications
                    } else {
                        // The ordinal serves as both notification id and request code. A later
                        // push of the same type therefore replaces the earlier notification
                        // instead of adding another one.
                        sendNotification(text, type.ordinal)
                        if (type == NotificationTypeEnum.newGoing) {
                            sendBroadcast(response.sourceId)
                        }
                    }
                }
    }

    /**
     * Create and push the notification

     * @param messageBody the message body.
     */
    private fun sendNotification(messageBody: String?, notificationId: Int) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(EXTRA_OPEN_NOTIFY_FRAGMENT, true)
        // CLEAR_TOP closes activities above an existing MainActivity, and FLAG_ONE_SHOT lets this
        // pending intent be used only once.
        val pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(resources.getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        if (notificationsSettings.isSoundNotificationsEnabled) {
            notificationBuilder.setSound(defaultSoundUri)
        }
        if (notificationsSettings.isVibrationNotificationsEnabled) {
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE)
        } else {
            // When vibration is turned off, an empty pattern is set explicitly rather than leaving
            // the builder's defaults in place.
            notificationBuilder.setVibrate(LongArray(0))
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun sendBroadcast(eventId: String?) {
        Log.d(TAG, "Broadcasting message")
        val intent = Intent(BROADCAST_NEW_GOING)
        intent.putExtra(EXTRA_GOING_EVENT_ID, eventId)
        // The broadcast stays inside this app. Receivers read the event id from
        // EXTRA_GOING_EVENT_ID, which is null if the push had no sourceId.
        LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
    }
}
