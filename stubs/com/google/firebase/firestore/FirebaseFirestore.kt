// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here serves.
// Documents that are set are kept in memory, by path, so they can be read back with DocumentReference.get().
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.instance

class FirebaseFirestore private constructor() {
    internal val documents = HashMap<String, Any>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    companion object {
        internal val instance = FirebaseFirestore()
    }
}

class CollectionReference internal constructor(private val store: FirebaseFirestore, val path: String) {
    fun document(documentPath: String) = DocumentReference(store, "$path/$documentPath")
}

class DocumentReference internal constructor(private val store: FirebaseFirestore, val path: String) {
    /** Stores the object under this path, replacing what was there. */
    fun set(data: Any): Task<Void> {
        store.documents[path] = data
        // Already complete here; Firestore's task completes only once the backend has the write.
        return Tasks.forResult(null)
    }

    /** The object last set under this path, or null. */
    fun get(): Any? = store.documents[path]
}
