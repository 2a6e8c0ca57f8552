/*
 * Saves one Feedback to the Firestore "android_feedback" collection, in a document keyed by the
 * feedback's id. The calls run in this order: with, then setFeedback, then storeToFirestore. If
 * setFeedback is skipped, a default Feedback with a random id and empty fields is written. The
 * write is asynchronous, and its result is only logged.
 */
package syrono.quick.chat.call.emojiReviewDialog

import android.app.Activity
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import syrono.quick.chat.call.helpers.Debug

private const val TAG = "FirebaseStore"

class FirebaseStore(val activity: Activity) {

    private var db =
        Firebase.firestore

    private var feedback = Feedback()

    companion object {
        fun with(activity: Activity): FirebaseStore {
            return FirebaseStore(activity)
        }
    }

    fun setFeedback(feedback: Feedback): FirebaseStore{
        this.feedback = feedback
        return this
    }

    fun storeToFirestore() {
        try {

            // set replaces any document with the same id, so storing one Feedback twice overwrites
            // it rather than duplicating it.
            db.collection("android_feedback").document(feedback.id)
                .set(feedback)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Debug.e(TAG, "store to firebase")
                    } else {
                        Debug.e(TAG, "Something went wrong ${task.exception}",)

                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
