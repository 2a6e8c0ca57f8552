package syrono.quick.chat.call.helpers

import android.util.Log

/**
 * Log shortcuts. The one-argument form logs under the tag "Debug".
 */
object Debug {
    private const val DEFAULT_TAG = "Debug"

    fun e(msg: String) {
        Log.e(DEFAULT_TAG, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
