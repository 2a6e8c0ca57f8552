/*
 * Sends messages, custom key-value sets and caught exceptions to one Crashlytics instance, fetched
 * when the object is first used; each method passes its argument straight through in one call.
 */
package syrono.quick.chat.call.helpers

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics

object FirebaseLogger {
    private const val FIREBASE_DEBUG = true
    private val crashlytics: FirebaseCrashlytics = Firebase.crashlytics


    fun log(msg: String) {
        crashlytics.log(msg)
    }

    fun log(keysAndValues: CustomKeysAndValues) {
        crashlytics.setCustomKeys(keysAndValues)
    }

    fun recordException(exception: Exception) {
        crashlytics.recordException(exception)
    }
}
