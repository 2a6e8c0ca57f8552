/*
 * Keeps the activity, phone number and a callback taking a PhoneAccountHandle as properties, while
 * onDismiss is only a constructor parameter.
 */
package syrono.quick.chat.call.dialogs

import android.app.Activity
import android.telecom.PhoneAccountHandle

class SelectSIMDialog(val activity: Activity,val phoneNumber: String, onDismiss: () -> Unit = {},val callback: (PhoneAccountHandle) -> Unit) {
}
