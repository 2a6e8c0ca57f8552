/*
 * Decides for each incoming call whether Android should let it through. The checks run in a fixed
 * order: the block list first, then the block-unknown-numbers setting, which needs an asynchronous
 * contact lookup, then the block-hidden-numbers setting, and otherwise the call is allowed. Each
 * branch answers once through respondToCall and returns.
 */
package syrono.quick.chat.call.service

import android.annotation.SuppressLint
import android.os.Build
import android.telecom.Call
import android.telecom.CallScreeningService
import androidx.annotation.RequiresApi
import syrono.quick.chat.call.extensions.config
import syrono.quick.chat.call.extensions.getMyContactsCursor
import syrono.quick.chat.call.extensions.isNumberBlocked
import syrono.quick.chat.call.extensions.normalizePhoneNumber
import syrono.quick.chat.call.helpers.contactHelper.SimpleContactsHelper

@SuppressLint("UnknownNullness")
class SimpleCallScreeningService : CallScreeningService() {

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onScreenCall(callDetails: Call.Details) {
        // A null handle or scheme-specific part means the caller's number is hidden, which the
        // third branch handles.
        val number = callDetails.handle?.schemeSpecificPart
        if (number != null && isNumberBlocked(number.normalizePhoneNumber())) {
            respondToCall(callDetails, true)
            return
        } else if (number != null && config.blockUnknownNumbers) {
            // The reply is sent from the lookup callback, so the early return must not answer too;
            // a number missing from contacts is blocked.
            SimpleContactsHelper(this).exists(number, getMyContactsCursor(false, true)) { exists ->
                respondToCall(callDetails, !exists)
            }
            return
        } else if (number == null && config.blockHiddenNumbers) {
            respondToCall(callDetails, true)
            return
        }
        respondToCall(callDetails, false)
    }

    /**
     * One flag drives all four options, so a blocked call is rejected with no call-log entry and
     * no notification, and an allowed call keeps all of them.
     */
    private fun respondToCall(callDetails: Call.Details, isBlocked: Boolean) {
        respondToCall(
            callDetails, CallScreeningService.CallResponse.Builder()
                .setDisallowCall(isBlocked)
                .setRejectCall(isBlocked)
                .setSkipCallLog(isBlocked)
                .setSkipNotification(isBlocked)
                .build()
        )
    }


}
