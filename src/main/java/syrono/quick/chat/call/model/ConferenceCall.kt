/*
 * Pairs an Android telecom call with its contact; either may be null.
 */
package syrono.quick.chat.call.model

import android.telecom.Call

data class ConferenceCall(
    val call: Call? = null,
    val callContact: CallContact? = null
)
