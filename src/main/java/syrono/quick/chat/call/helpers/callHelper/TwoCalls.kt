/*
 * PhoneState variant holding two telecom Calls, stored as active and onHold.
 */
package syrono.quick.chat.call.helpers.callHelper

import android.telecom.Call

class TwoCalls(val active: Call, val onHold: Call) : PhoneState()
