package syrono.quick.chat.call.activities

import android.os.Bundle
import syrono.quick.chat.call.extensions.getAvailableSIMCardLabels
import syrono.quick.chat.call.extensions.getHandleToUse
import syrono.quick.chat.call.extensions.makeCall
import syrono.quick.chat.call.extensions.telecomManager

/**
 * Handles ACTION_CALL and ACTION_DIAL for tel: numbers while the app is the default dialer: the
 * call goes out through Telecom on the SIM the app picks, then the activity closes.
 */
class DialerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        if (uri?.scheme == "tel") {
            // The SIM chooser of getHandleToUse comes back here with a slot extra; taking that
            // slot's account keeps it from asking again.
            val slotHandle = getAvailableSIMCardLabels()
                .getOrNull(intent.getIntExtra("com.android.phone.extra.slot", -1))?.handle
            if (slotHandle != null) {
                makeCall(telecomManager, uri, slotHandle)
            } else {
                getHandleToUse(intent, uri.schemeSpecificPart) { handle -> makeCall(telecomManager, uri, handle) }
            }
        }
        finish()
    }
}
