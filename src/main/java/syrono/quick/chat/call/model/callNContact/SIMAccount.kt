package syrono.quick.chat.call.model.callNContact

import android.telecom.PhoneAccountHandle

/**
 * A call-capable SIM: id counts from 1 in TelecomManager order; number may be empty.
 */
data class SIMAccount(val id: Int, val handle: PhoneAccountHandle, val label: String, val number: String)
