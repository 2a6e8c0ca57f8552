/*
 * PhoneState variant that wraps a single telecom Call, exposed as call.
 */
package syrono.quick.chat.call.helpers.callHelper

import android.telecom.Call

class SingleCall(val call: Call) : PhoneState()
