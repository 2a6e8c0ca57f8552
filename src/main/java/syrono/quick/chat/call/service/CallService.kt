/*
 * Receives call events from Android's telecom system, passing each call to CallManager and keeping
 * the ongoing-call notification in step with call state. When a call arrives, it either shows only
 * a notification or also opens CallActivity, depending on screen, lock, direction and settings.
 * When a call ends, it keeps the service registered while other calls remain, and drops it once
 * CallManager reports no call left.
 */
package syrono.quick.chat.call.service

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import androidx.annotation.RequiresApi
import syrono.quick.chat.call.activities.CallActivity
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.extensions.isOutgoing
import syrono.quick.chat.call.extensions.powerManager
import syrono.quick.chat.call.helpers.callHelper.CallManager
import syrono.quick.chat.call.helpers.callHelper.CallNotificationManager
import syrono.quick.chat.call.helpers.callHelper.NoCall

class CallService : InCallService() {
    private val callNotificationManager by lazy { CallNotificationManager(this) }

    /**
     * One listener is shared by every call: disconnecting states cancel the notification, and any
     * other state rebuilds it.
     */
    private val callListener = object : Call.Callback() {
        @RequiresApi(Build.VERSION_CODES.M)
        override fun onStateChanged(call: Call, state: Int) {
            if (state == Call.STATE_DISCONNECTED || state == Call.STATE_DISCONNECTING) {
                callNotificationManager.cancelNotification()
            } else {
                callNotificationManager.setupNotification()
            }
        }
    }

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        CallManager.onCallAdded(call)
        call.registerCallback(callListener)
        CallManager.setInCallService(this)

        // Read before the branch so a locked device always takes the full-screen path below.
        val isScreenLocked =
            (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceLocked

        // A notification alone is enough only for an incoming call on an awake, unlocked screen
        // with alwaysShowFullscreen off; an outgoing call or any other case also opens
        // CallActivity.
        if (powerManager.isInteractive &&
            !call.isOutgoing() &&
            !isScreenLocked &&
            !config.alwaysShowFullscreen
        ) {

            callNotificationManager.setupNotification()
        } else {
            // If opening the activity throws, a plain notification is still set up so the call
            // stays visible.
            try {
                callNotificationManager.setupNotification(true)
                startActivity(CallActivity.getStartIntent(this))
            } catch (e: Exception) {
                callNotificationManager.setupNotification()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        call.unregisterCallback(callListener)
        // Captured before CallManager.onCallRemoved runs, so the check sees the primary call as it
        // stood before this removal.
        val wasPrimaryCall = call == CallManager.lastPrimaryCall
        CallManager.onCallRemoved(call)
        // With no calls left, the service reference is cleared; with calls still active, the
        // notification is refreshed and the screen reopened only if the primary call was the one
        // that ended.
        if (CallManager.getPhoneState() == NoCall) {
            CallManager.setInCallService(null)
            callNotificationManager.cancelNotification()
        } else {
            callNotificationManager.setupNotification()
            if (wasPrimaryCall) {
                startActivity(CallActivity.getStartIntent(this))
            }
        }
    }

    override fun onCallAudioStateChanged(audioState: CallAudioState?) {
        super.onCallAudioStateChanged(audioState)
        if (audioState != null) {
            CallManager.onAudioStateChanged(audioState)
        }
    }

    /**
     * Cancelled here as well so no call notification outlives the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        callNotificationManager.cancelNotification()
    }
}
