/*
 * Posts and removes the one notification for the call that CallManager reports as primary.
 * setupNotification reads that call and waits for getCallContact to resolve its contact. It then
 * checks that the call is still primary, makes sure the matching channel exists, and posts a
 * custom-view notification under one fixed id, so each update replaces the shown notification in
 * place. A tap on the body opens CallActivity, and the accept and decline buttons send broadcasts
 * to CallActionReceiver. cancelNotification removes the notification by the same id.
 */
package syrono.quick.chat.call.helpers.callHelper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.telecom.Call
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import syrono.quick.chat.call.R
import syrono.quick.chat.call.activities.CallActivity
import syrono.quick.chat.call.extensions.getNotificationManager
import syrono.quick.chat.call.helpers.contactHelper.CallContactAvatarHelper
import syrono.quick.chat.call.helpers.contactHelper.getCallContact
import syrono.quick.chat.call.helpers.isOreoPlus

/**
 * notify and cancel share this id, so only one call notification can be shown at a time.
 */
private const val CALL_NOTIFICATION_ID = 42
/**
 * A channel's importance is fixed once the channel exists on the device. Two channel ids let the
 * code switch between heads-up and quiet by posting to the other channel.
 */
private const val HIGH_PRIORITY_CHANNEL = "call_high_priority"
private const val LOW_PRIORITY_CHANNEL = "call_low_priority"

/**
 * The notification of the primary call: a heads-up one with accept and decline while it rings
 * (full screen, opening CallActivity), a quiet ongoing one otherwise.
 */
class CallNotificationManager(private val context: Context) {
    private val notificationManager = context.getNotificationManager()

    /**
     * With forceLowPriority true, a ringing call still shows its accept button but goes to the
     * quiet channel, with no full-screen intent.
     */
    fun setupNotification(forceLowPriority: Boolean = false) {
        val primaryCall = CallManager.getPrimaryCall()
        getCallContact(context.applicationContext, primaryCall) { callContact ->
            // An answer for a call that is no longer primary is dropped: the newer update has
            // started its own lookup.
            val call = CallManager.getPrimaryCall()?.takeIf { it == primaryCall } ?: return@getCallContact
            val isIncoming = call.state == Call.STATE_RINGING
            val isHighPriority = isIncoming && !forceLowPriority
            val channelId = if (isHighPriority) HIGH_PRIORITY_CHANNEL else LOW_PRIORITY_CHANNEL
            // Channels exist only from Android 8. Creating an existing channel id again on a later
            // update keeps its importance and sound, so these values take effect only the first
            // time.
            if (isOreoPlus) {
                val importance = if (isHighPriority) {
                    NotificationManager.IMPORTANCE_HIGH
                } else {
                    NotificationManager.IMPORTANCE_DEFAULT
                }
                notificationManager.createNotificationChannel(
                    NotificationChannel(channelId, context.getString(R.string.ongoing_call), importance)
                        .apply { setSound(null, null) }
                )
            }

            // Request code 0 with FLAG_UPDATE_CURRENT lets every update reuse one PendingIntent
            // for the call screen. It serves both the content tap and the full-screen intent.
            val openCallScreen = PendingIntent.getActivity(
                context, 0, CallActivity.getStartIntent(context),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val status = context.getString(call.statusRes())
            val views = RemoteViews(context.packageName, R.layout.call_notification).apply {
                // An empty contact name falls back to the unknown-caller text.
                setTextViewText(R.id.notificationCallerName, callContact.name.ifEmpty {
                    context.getString(R.string.unknown_caller)
                })
                setTextViewText(R.id.notification_call_status, status)
                // Accept is shown only while the call is ringing; decline stays visible in every
                // state.
                setViewVisibility(R.id.notification_accept_call, if (isIncoming) View.VISIBLE else View.GONE)
                setOnClickPendingIntent(R.id.notification_accept_call, actionIntent(CallActionReceiver.ACCEPT_CALL))
                setOnClickPendingIntent(R.id.notification_decline_call, actionIntent(CallActionReceiver.DECLINE_CALL))
                // When no avatar bitmap comes back, the layout's own thumbnail image stays.
                CallContactAvatarHelper(context).getCallContactAvatar(callContact)?.let {
                    setImageViewBitmap(R.id.notification_thumbnail, it)
                }
            }

            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_phone_vector)
                .setContentIntent(openCallScreen)
                .setPriority(if (isHighPriority) NotificationCompat.PRIORITY_MAX else NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setCustomContentView(views)
                .setOngoing(true)
                .setSound(null)
                .setAutoCancel(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            // Only a ringing call that is not forced low gets the full-screen intent, which can
            // launch CallActivity directly instead of only showing a heads-up.
            if (isHighPriority) {
                builder.setFullScreenIntent(openCallScreen, true)
            }
            notificationManager.notify(CALL_NOTIFICATION_ID, builder.build())
        }
    }

    fun cancelNotification() {
        notificationManager.cancel(CALL_NOTIFICATION_ID)
    }

    /**
     * Each action string gives its own intent and request code, so accept and decline keep
     * separate PendingIntents across updates.
     */
    private fun actionIntent(action: String): PendingIntent =
        PendingIntent.getBroadcast(
            context, action.hashCode(),
            Intent(context, CallActionReceiver::class.java).setAction(action),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
}
