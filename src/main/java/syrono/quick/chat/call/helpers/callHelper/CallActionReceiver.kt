package syrono.quick.chat.call.helpers.callHelper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import syrono.quick.chat.call.activities.CallActivity

/**
 * Carries out the accept and decline buttons of the call notification.
 */
class CallActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACCEPT_CALL -> {
                CallManager.accept()
                context.startActivity(CallActivity.getStartIntent(context))
            }
            DECLINE_CALL -> CallManager.reject()
        }
    }

    companion object {
        const val ACCEPT_CALL = "syrono.quick.chat.call.action.ACCEPT_CALL"
        const val DECLINE_CALL = "syrono.quick.chat.call.action.DECLINE_CALL"
    }
}
