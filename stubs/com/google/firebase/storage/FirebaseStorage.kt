/*
 * Stand-in for Firebase Storage: the library needs the app's Firebase project and Google's
 * servers, which this host lacks. Only the members the app calls. A small working store: each
 * object is a file under the app's files folder (firebase-storage/<path>); put, get, metadata
 * (creation time) and delete do the real file work and answer through play-services Tasks, as
 * the library does.
 */
package com.google.firebase.storage

import android.content.Context
import java.io.File

class FirebaseStorage private constructor(private val root: File) {
    val reference: StorageReference
        get() = StorageReference(root)

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage = FirebaseStorage(File(application().filesDir, "firebase-storage"))

        // The library takes the application from FirebaseApp, which its init provider sets up.
        private fun application(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
