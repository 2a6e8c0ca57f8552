// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry here serves.
// It writes what it is given to the Android log instead of sending reports.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.instance

class FirebaseCrashlytics private constructor() {
    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun setCustomKeys(keysAndValues: CustomKeysAndValues) {
        keysAndValues.keysAndValues.forEach { (key, value) -> Log.d(TAG, "key $key = $value") }
    }

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "Non-fatal exception", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        internal val instance = FirebaseCrashlytics()
    }
}

/**
 * Built from a map here; Crashlytics builds this class through its Builder.
 */
class CustomKeysAndValues(val keysAndValues: Map<String, Any?>)
