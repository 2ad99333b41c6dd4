/*
 * Stand-in for Firebase Storage's progress listener (see FirebaseStorage.kt).
 */
package com.google.firebase.storage

fun interface OnProgressListener<S> {
    fun onProgress(snapshot: S)
}
