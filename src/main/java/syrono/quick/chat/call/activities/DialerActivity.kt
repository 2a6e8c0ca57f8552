package syrono.quick.chat.call.activities

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.core.app.ActivityCompat
import syrono.quick.chat.call.extensions.getAvailableSIMCardLabels
import syrono.quick.chat.call.extensions.getHandleToUse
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
                placeCall(uri, slotHandle)
            } else {
                getHandleToUse(intent, uri.schemeSpecificPart) { handle -> placeCall(uri, handle) }
            }
        }
        finish()
    }

    /**
     * What makeCall does, plus the chosen account, which makeCall leaves out.
     */
    private fun placeCall(uri: Uri, handle: PhoneAccountHandle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            telecomManager.placeCall(uri, Bundle().apply {
                putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle)
                putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
            })
        }
    }
}
