package syrono.quick.chat.call.extensions

import android.os.Build
import android.telecom.Call

/**
 * From Q the call direction says it. Before Q a call still dialing or connecting is taken as
 * outgoing.
 */
@Suppress("DEPRECATION")
fun Call.isOutgoing(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        details.callDirection == Call.Details.DIRECTION_OUTGOING
    } else {
        state == Call.STATE_DIALING || state == Call.STATE_CONNECTING
    }
}
