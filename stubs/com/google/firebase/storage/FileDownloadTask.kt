/*
 * Stand-in for Firebase Storage's download (see FirebaseStorage.kt): copies the object into a
 * local file.
 */
package com.google.firebase.storage

import java.io.File

class FileDownloadTask internal constructor(file: File, destinationFile: File) : StorageTask<FileDownloadTask.TaskSnapshot>() {
    inner class TaskSnapshot {
        val task: FileDownloadTask
            get() = this@FileDownloadTask
    }

    init {
        complete {
            file.copyTo(destinationFile, overwrite = true)
            TaskSnapshot()
        }
    }
}
