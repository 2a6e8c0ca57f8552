/*
 * Turns tel: intents into one of three actions, after which the activity always closes.
 */
package syrono.quick.chat.call.activities

import android.content.Intent
import android.os.Bundle
import syrono.quick.chat.call.extensions.getHandleToUse
import syrono.quick.chat.call.extensions.getSIMHandleForSlot
import syrono.quick.chat.call.extensions.makeCall
import syrono.quick.chat.call.extensions.telecomManager

/**
 * Handles ACTION_CALL and ACTION_DIAL for tel: numbers while the app is the default dialer: a call
 * goes out through Telecom on the SIM the app picks, a dial opens the dial pad with the number
 * filled in, then the activity closes.
 */
class DialerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // Any other scheme does nothing, and the activity just closes.
        if (uri?.scheme == "tel") {
            if (intent.action == Intent.ACTION_DIAL) {
                // MainActivity gets the tel: uri as its data.
                startActivity(Intent(this, MainActivity::class.java).setData(uri))
            } else if (intent.hasExtra("com.android.phone.extra.slot")) {
                // A SIM chooser's call comes with a slot extra; taking that slot's account, or else
                // the first call-capable one, keeps it from asking again.
                makeCall(telecomManager, uri, getSIMHandleForSlot(intent.getIntExtra("com.android.phone.extra.slot", -1)))
            } else {
                // schemeSpecificPart is the number after tel:, used to find a SIM saved for it.
                // The call goes out only if getHandleToUse finds an account and calls back.
                getHandleToUse(intent, uri.schemeSpecificPart) { handle -> makeCall(telecomManager, uri, handle) }
            }
        }
        // Runs on every path, including the one that does nothing.
        finish()
    }
}
